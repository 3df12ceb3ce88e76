/*
 * Drives a pharmacy map screen: loadData publishes fetched pharmacy collections through
 * pharmacies, redeemPrescription builds a lazy redemption chain for the caller, and
 * reserveMedication maps reservation responses to MedicationViewState values on uiState. Rx
 * requests go through prepare(), while the reservation runs in viewModelScope.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.viewModelScope
import com.belmelin.main.domain.BelmelinRepository
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.PharmaciesOnMapCollection
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.network.services.IPrescriptionService
import com.belmelin.main.viewModels.viewState.MedicationViewState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PharmacyMapViewModel(
    val prescriptionService: IPrescriptionService,
    val repository: BelmelinRepository
)
    : RxViewModel() {
    /**
     * Hands its latest collection to each new subscriber; a failed load never reaches it, so it
     * keeps whatever value it held before.
     */
    val pharmacies: BehaviorSubject<PharmaciesOnMapCollection> =
        BehaviorSubject.create()
    /**
     * Replay 1 gives late collectors the last reservation result; with DROP_OLDEST, emit never
     * suspends and just replaces that stored state.
     */
    private val _uiState = MutableSharedFlow<MedicationViewState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val uiState: SharedFlow<MedicationViewState> = _uiState.asSharedFlow()

    fun loadData(lat: Double, lon: Double, radius: Double) {
        val subscription = prescriptionService.fetchPharmaciesForMap(
            lat,
            lon,
            radius
        ).prepare().subscribe(
            {
                pharmacies.onNext(it)
            },
            {
                logThrowable(it)
            }
        )
        // Added so the inherited subscriptions container holds this request alongside the view
        // model's other Rx work.
        subscriptions.add(subscription)
    }

    /**
     * Lazy: nothing runs until the returned Single is subscribed. A non-redeemable prescription
     * still succeeds with the fetched prescription unchanged, so callers must check its state
     * instead of relying on onError.
     */
    fun redeemPrescription(prescriptionId: Int, pharmacyId: Int): Single<Prescription> {
        val upstream = prescriptionService.fetchPrescription(prescriptionId)
            .flatMap {prescription ->
                if (prescription.isRedeemable) {
                    prescriptionService.redeemPrescriptionPickUp(prescriptionId, pharmacyId)
                } else {
                    logMessage("Trying to redeem prescription in wrong state ${prescription.status}")
                    Single.just(prescription)
                }
            }
        return upstream.prepare()
    }

    fun reserveMedication(productId: Int, pharmacyId: Int){
        viewModelScope.launch {
            repository.reserveMedication(productId, pharmacyId)
                .collect {
                    // Each response from the repository flow produces one state: a 201 gives
                    // MedicationViewState(true, false), while a 404 gives (false, true).
                    when {
                        // Only these status codes count as a successful reservation
                        it.code() == 200 || it.code() == 201 || it.code() == 204 ->
                            _uiState.emit(
                                MedicationViewState(true, false)
                            )
                        else -> _uiState.emit(
                            MedicationViewState(false, true)
                        )
                    }
                }
        }
    }
}

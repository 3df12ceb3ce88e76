/*
 * Backs a prescription redemption screen through the prescription service: getPharmacyInfo moves
 * viewState from Loading to Success or Error, cancelPrescription reports its outcome as a one-off
 * action, and markedAsRedeem sends a patch whose result is ignored.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.network.services.IPrescriptionService
import com.belmelin.main.viewModels.viewState.PrescriptionDetailsViewAction
import com.belmelin.main.viewModels.viewState.PrescriptionRedeemViewState
import kotlin.collections.mutableMapOf

class PharmacyRedeemViewModel(
    private val prescriptionService: IPrescriptionService
) : RxViewModel() {
    private val _viewState =
        MutableLiveData<PrescriptionRedeemViewState>()
    private val prescription =
        MutableLiveData<Prescription>()
    private val _action = MutableLiveData<PrescriptionDetailsViewAction>()

    val viewState: LiveData<PrescriptionRedeemViewState>
        get() = _viewState

    val action: LiveData<PrescriptionDetailsViewAction>
        get() = _action

    fun getPharmacyInfo(pharmacyId: Int) {
        // Set synchronously before the request starts, so the screen shows Loading even if the
        // response arrives quickly; assigning value must happen on the main thread.
        _viewState.value = PrescriptionRedeemViewState.Loading
        subscriptions.add(prescriptionService.fetchPharmacy(pharmacyId)
            .prepare()
            .subscribe(
                {
                    _viewState.value =
                        PrescriptionRedeemViewState.Success(
                            it
                        )
                },
                {
                    _viewState.value =
                        PrescriptionRedeemViewState.Error(
                            it
                        )
                }
            ))

    }

    fun cancelPrescription(prescriptionId: Int) {
        // No prepare() here, so callbacks may run off the main thread; postValue hands the action
        // to the main thread, and two quick posts can collapse into the later one.
        subscriptions.add(
            prescriptionService.cancelPrescription(prescriptionId)
                .subscribe(
                    {
                        _action.postValue(
                            PrescriptionDetailsViewAction.CancelPrescriptionSuccess
                        )
                    },
                    {
                        _action.postValue(
                            PrescriptionDetailsViewAction.CancelPrescriptionFailure
                        )
                    }
                )
        )
    }

    fun markedAsRedeem(isRedeemed: Boolean, prescriptionId: Int) {
        // The body carries one marked_as_redeemed flag set to isRedeemed; success and failure both
        // land in empty handlers.
        val requestBody = mutableMapOf("marked_as_redeemed" to isRedeemed)
        prescriptionService.patchPrescriptions(requestBody, prescriptionId)
            .prepare()
            .subscribe({ }, { })
    }
}

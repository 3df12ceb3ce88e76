/*
 * Backs a prescription detail screen. loadData fetches the prescription over RxJava, then fetches
 * its file, two accounts, its assigned pharmacy and a delivery pharmacy in parallel, and publishes
 * them together as one ShowData state. The prescription, file, pharmacy and health id are also
 * kept in private LiveData, which canShowPrescriptionFile, requestCancellation, cancelPrescription
 * and openPrescriptionFile read later, so those calls only act on data from a successful loadData.
 * Same-day delivery and online pharmacy lookups run as coroutine Flows from the repository, and
 * each writes Loading, then Data or Error, to its own LiveData. When an availability response
 * carries a delivery address, it triggers a lookup of same-day pharmacies for that address's
 * postal code.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.belmelin.main.domain.BelmelinRepository
import com.belmelin.main.shared.data.DeliveryAddress
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._06_files.file_model.File
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy
import com.belmelin.main.shared.network.services.IAuthService
import com.belmelin.main.shared.network.services.IFileService
import com.belmelin.main.shared.network.services.IPrescriptionService
import com.belmelin.main.shared.network.services.IUserService
import com.belmelin.main.ui._06_file_wallet.prescriptions.OnlinePharmaciesViewState
import com.belmelin.main.ui._06_file_wallet.prescriptions.SameDayDeliveryAvailabilityViewState
import com.belmelin.main.ui._06_file_wallet.prescriptions.SameDayDeliveryPharmaciesViewState
import com.belmelin.main.viewModels.viewState.PrescriptionDetailsViewAction
import com.belmelin.main.viewModels.viewState.PrescriptionDetailsViewState

import io.reactivex.rxjava3.core.Single

import java.util.Locale

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Rx work is added to subscriptions, which comes from RxViewModel. Flow work is launched in
 * viewModelScope.
 */
class PrescriptionDetailsViewModel(val fileService: IFileService,
                                   private val prescriptionService: IPrescriptionService,
                                   val userService: IUserService,
                                   private val authService: IAuthService,
                                   private val belmelinRepository: BelmelinRepository
) : RxViewModel() {

    private val _viewState = MutableLiveData<PrescriptionDetailsViewState>()

    /**
     * Carries one-shot requests to the screen, such as cancel dialogs, file opening and refreshes,
     * separately from the rendered state.
     */
    private val _action = MutableLiveData<PrescriptionDetailsViewAction>()

    /**
     * Pharmacy stored by the last successful loadData. It is null until then, and
     * requestCancellation chooses its action from it.
     */
    private val pharmacy = MutableLiveData<BackendPharmacy?>()

    /**
     * Null until loadData succeeds. canShowPrescriptionFile, requestCancellation and
     * cancelPrescription all read this cached value.
     */
    private val prescription = MutableLiveData<Prescription?>()

    /**
     * Holds an empty File() when the file fetch failed, because loadData substitutes one rather
     * than failing.
     */
    private val prescriptionFile = MutableLiveData<File?>()

    /**
     * Set with postValue, so reading it right after loadData returns may still give the old value.
     * openPrescriptionFile uses -1 when it is unset.
     */
    private val healthId = MutableLiveData<Int>()

    val viewState: LiveData<PrescriptionDetailsViewState> get() = _viewState

    val action: LiveData<PrescriptionDetailsViewAction> get() = _action

    /**
     * Written both from the availability response and from updateDeliveryAddress, and always
     * through setDeliveryAddress.
     */
    private val _deliveryAddress = MutableLiveData<DeliveryAddress>()
    val deliveryAddress: LiveData<DeliveryAddress> get() = _deliveryAddress

    private val _sameDayDeliveryAvailabilityViewState =
        MutableLiveData<SameDayDeliveryAvailabilityViewState>()
    val sameDayDeliveryAvailabilityViewState: LiveData<SameDayDeliveryAvailabilityViewState> get() = _sameDayDeliveryAvailabilityViewState

    private val _sameDayDeliveryPharmaciesViewState =
        MutableLiveData<SameDayDeliveryPharmaciesViewState>()
    val sameDayDeliveryPharmaciesViewState: LiveData<SameDayDeliveryPharmaciesViewState> get() = _sameDayDeliveryPharmaciesViewState

    private val _onlinePharmaciesViewState =
        MutableLiveData<OnlinePharmaciesViewState>()
    val onlinePharmaciesViewState: LiveData<OnlinePharmaciesViewState> get() = _onlinePharmaciesViewState

    fun loadData(prescriptionId: Int, healthId: Int) {
        // Loading is set with value, which requires the main thread. The results arrive later
        // through postValue because the Rx callbacks may run on another thread.
        _viewState.value = PrescriptionDetailsViewState.Loading
        this.healthId.postValue(healthId)
        subscriptions.add(
            prescriptionService.fetchPrescription(prescriptionId)
                .flatMap { prescription ->
                    val prescriptionObservable = Single.just(prescription)
                    // Each secondary fetch turns its error into an empty object so that zip still
                    // completes. Only a failure of fetchPrescription itself reaches the Error
                    // state.
                    val fileObservable =
                        fileService.fetchFile(prescription.fileId, healthId).onErrorReturn {
                            File()
                        }
                    val createdByObservable =
                        userService.fetchAccount(prescription.createdBy).onErrorReturn {
                            Account()
                        }
                    val ownedByObservable =
                        userService.fetchAccount(prescription.owner?.toInt() ?: -1).onErrorReturn {
                            Account()
                        }
                    val fetchPharmacyObservable =
                        fetchPharmacy(prescription).onErrorReturn { BackendPharmacy() }
                    val fetchDeliveryPharmacyObservable =
                        fetchDeliveryPharmacy().onErrorReturn { BackendPharmacy() }
                    // zip waits for all six sources and emits one untyped list in a fixed order.
                    // The index casts in subscribe depend on exactly this order.
                    return@flatMap Single.zip(
                        prescriptionObservable,
                        fileObservable,
                        createdByObservable,
                        ownedByObservable,
                        fetchPharmacyObservable,
                        fetchDeliveryPharmacyObservable
                    ) { source, file, createdBy, ownedBy, recipient, deliveryPharmacy ->
                        listOf<Any>(
                            source,
                            file,
                            createdBy,
                            ownedBy,
                            recipient,
                            deliveryPharmacy
                        )
                    }
                }
                .subscribe({
                    // Indices 0 to 5 mirror the zip argument order. Reordering either side causes
                    // a ClassCastException at runtime.
                    val prescription = it[0] as Prescription
                    val prescriptionFile = it[1] as File
                    val prescriber = it[2] as Account
                    val owner = it[3] as Account
                    val recipient = it[4] as BackendPharmacy
                    val deliveryPharmacy = it[5] as BackendPharmacy
                    pharmacy.postValue(recipient)
                    this.prescription.postValue(prescription)
                    this.prescriptionFile.postValue(prescriptionFile)
                    _viewState.postValue(
                        PrescriptionDetailsViewState.ShowData(
                            prescription,
                            prescriber,
                            owner,
                            recipient,
                            deliveryPharmacy
                        )
                    )
                }, { error ->
                    _viewState.postValue(PrescriptionDetailsViewState.Error(error))
                })
        )
    }

    fun loadSameDayDeliveryData() {
        // The state is set synchronously, so this must be called on the main thread. The
        // collectors then assign value directly because viewModelScope runs them on the main
        // dispatcher.
        _sameDayDeliveryAvailabilityViewState.value = SameDayDeliveryAvailabilityViewState.Loading

        viewModelScope.launch {
            belmelinRepository.getSameDayDeliveryAvailability()
                .catch { error ->
                    _sameDayDeliveryAvailabilityViewState.value =
                        SameDayDeliveryAvailabilityViewState.Error(
                            error
                        )
                }
                .collect { sameDayDelivery ->
                    _sameDayDeliveryAvailabilityViewState.value =
                        SameDayDeliveryAvailabilityViewState.Data(
                            sameDayDelivery.available,
                            sameDayDelivery.text,
                            sameDayDelivery.deliveryAddress,
                            sameDayDelivery.expressAvailability
                        )
                    // Only a non-null address starts the same-day pharmacy lookup, via
                    // setDeliveryAddress.
                    sameDayDelivery.deliveryAddress?.let { setDeliveryAddress(it) }
                }
        }
    }

    /**
     * Loading is set first, then the result list replaces it. A null onlinePharmacies becomes an
     * empty list rather than an error.
     */
    fun getOnlinePharmacies(prescriptionId: Int) {
        _onlinePharmaciesViewState.setValue(OnlinePharmaciesViewState.Loading)

        viewModelScope.launch {
            belmelinRepository.getOnlinePharmaciesWithPrescription(prescriptionId)
                .catch { error ->
                    _onlinePharmaciesViewState.value =
                        OnlinePharmaciesViewState.Error(
                            error
                        )
                }
                .collect { availabilityResponse ->
                    _onlinePharmaciesViewState.value =
                        OnlinePharmaciesViewState.Data(
                            availabilityResponse.onlinePharmacies ?: listOf()
                        )
                }
        }
    }

    /**
     * Every address change, whether from the server or from the user, publishes the address and
     * immediately launches a new pharmacy lookup for it.
     */
    private fun setDeliveryAddress(deliveryAddress: DeliveryAddress) {
        _deliveryAddress.value = deliveryAddress

        getSameDayDeliveryPharmacies(deliveryAddress)
    }

    private fun getSameDayDeliveryPharmacies(deliveryAddress: DeliveryAddress) {
        _sameDayDeliveryPharmaciesViewState.value =
            SameDayDeliveryPharmaciesViewState.Loading

        viewModelScope.launch {
            // Only the postal code is sent. Changing other address fields to the same postal code
            // repeats the same query.
            belmelinRepository.getPharmaciesThatOfferSameDayDelivery(deliveryAddress.postalCode)
                .catch { error ->
                    _sameDayDeliveryPharmaciesViewState.value =
                        SameDayDeliveryPharmaciesViewState.Error(
                            error
                        )
                }
                .collect { pharmacies ->
                    _sameDayDeliveryPharmaciesViewState.value =
                        SameDayDeliveryPharmaciesViewState.Data(pharmacies)
                }
        }
    }

    /**
     * Builds the address without validating it. Only company and additionalInfo may be null.
     * deliveryAddressIsValid checks the six required fields.
     */
    fun updateDeliveryAddress(
        firstName: String,
        lastName: String,
        company: String? = null,
        street: String,
        houseNumber: String,
        additionalInfo: String? = null,
        postalCode: String,
        city: String,
        country: String = "Deutschland"
    ) {
        setDeliveryAddress(
            DeliveryAddress(
                firstName,
                lastName,
                company,
                street,
                houseNumber,
                additionalInfo,
                postalCode,
                city,
                country
            )
        )
    }

    fun deliveryAddressIsValid(
        firstName: String,
        lastName: String,
        street: String,
        houseNumber: String,
        postalCode: String,
        city: String
    ): Boolean {
        // Whitespace counts as empty. For example, city = "  " makes the whole check false even if
        // every other field is filled in.
        return firstName.isNotBlank()
                && lastName.isNotBlank()
                && street.isNotBlank()
                && houseNumber.isNotBlank()
                && postalCode.isNotBlank()
                && city.isNotBlank()
    }

    /**
     * A null transferredToPharmacy returns an empty BackendPharmacy without any network call.
     * Otherwise the value is converted to Int and used as the pharmacy id.
     */
    private fun fetchPharmacy(prescription: Prescription): Single<BackendPharmacy> {
        return prescription.transferredToPharmacy?.toInt()?.let {
            prescriptionService.fetchPharmacy(
                it
            )
        }
            ?: return Single.just(BackendPharmacy())
    }

    // Prefers DocMorris as delivery pharmacy, otherwise the first one
    private fun fetchDeliveryPharmacy(): Single<BackendPharmacy> {
        // find returns the first pharmacy whose name matches a fixed string case-insensitively.
        // Locale.ROOT keeps lowercasing independent of the device language. With no match, the
        // first entry is used. An empty list makes it[0] throw inside map, which Rx emits as an
        // error, and loadData replaces that with an empty BackendPharmacy.
        return prescriptionService.fetchDeliveryPharmacies().map {
            return@map it.find { pharmacy ->
                pharmacy.name?.lowercase(Locale.ROOT) == "docmorris"
            } ?: it[0]
        }
    }

    fun canShowPrescriptionFile(): Boolean {
        // True only for a prescription of type 4 whose file has a real id. A null or 0 id, for
        // example from a failed or missing file fetch, hides the file.
        return prescription.value?.type == 4
                && prescriptionFile.value?.id != null
                && prescriptionFile.value?.id != 0
    }

    fun updateData() {
        _action.postValue(PrescriptionDetailsViewAction.UpdatePrescriptionData)
    }

    fun requestCancellation() {
        // Decision order: a delivery pharmacy gets the delivery cancel flow; otherwise a
        // prescription with status 6 gets the pickup cancel flow; anything else, including having
        // no pharmacy loaded, gets the generic cancel.
        pharmacy.value?.run {
            if (this.isDelivery)
                _action.postValue(PrescriptionDetailsViewAction.CancelDeliveryPrescription(this))
            else if (prescription.value != null && prescription.value!!.status == 6)
                _action.postValue(PrescriptionDetailsViewAction.CancelPickupPrescription(this))
            else _action.postValue(PrescriptionDetailsViewAction.CancelPrescription)
        } ?: _action.postValue(PrescriptionDetailsViewAction.CancelPrescription)
    }

    fun cancelPrescription() {
        subscriptions.add(
            prescription.value?.run {
                // The outcome is reported only as a success or failure action, and the error
                // itself is not passed on.
                prescriptionService.cancelPrescription(this.id)
                    .subscribe(
                        {
                            _action.postValue(PrescriptionDetailsViewAction.CancelPrescriptionSuccess)
                        }, {
                            _action.postValue(PrescriptionDetailsViewAction.CancelPrescriptionFailure)
                        }
                    )
            }
        )
    }

    fun openPrescriptionFile() {
        // Does nothing when no file has been stored yet.
        prescriptionFile.value?.let {
            _action.postValue(
                PrescriptionDetailsViewAction.OpenPrescriptionFile(
                    it.id,
                    healthId.value ?: -1
                )
            )
        }
    }

    /**
     * Shares _onlinePharmaciesViewState with getOnlinePharmacies, so a single-item result replaces
     * the list state. No Loading state is emitted first.
     */
    fun getPharmacyInfo(pharmacyId: Int?) {
        viewModelScope.launch {
            belmelinRepository.getPharmacyInfo(pharmacyId).catch { error ->
                    _onlinePharmaciesViewState.value =
                        OnlinePharmaciesViewState.Error(
                            error
                        )
                }
                .collect { pharmacy ->
                    _onlinePharmaciesViewState.value =
                        OnlinePharmaciesViewState.PharmacySingleItem(pharmacy)
                }
        }
    }
}

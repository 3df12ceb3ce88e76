/*
 * Holds the state of a prescription delivery form and loads it from the user and prescription
 * services. fetchDataFor only starts requests. loadDataFor subscribes to the services' account,
 * address, profile and pharmacy data and pushes them into BehaviorSubjects that observers can read
 * at any time. setDeliveryPhone saves the phone number on an address and then updates the phone
 * subject. getPrescriptionItems reports price loading through viewState. Every subscription is
 * added to the shared subscriptions container inherited from RxViewModel.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.data._02_people.users.address_model.Address
import com.belmelin.main.shared.data._06_files.prescription_model.Prescription
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacy
import com.belmelin.main.shared.extensions.blankSubscription
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.network.services.IPrescriptionService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.IUserService
import com.belmelin.main.viewModels.viewState.PrescriptionDeliveryViewState

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

class PrescriptionDeliveryViewModel(
    private val userService: IUserService,
    private val prescriptionService: IPrescriptionService,
    private val sharedPreferencesService: ISharedPreferencesService
) : RxViewModel() {

    /**
     * name and address mirror the account and its invoice address, while deliveryName and
     * deliveryAddress start from them but can be replaced by a dedicated delivery address.
     */
    val name = BehaviorSubject.create<String>()
    val address = BehaviorSubject.create<Address>()

    val deliveryName = BehaviorSubject.create<String>()
    val deliveryAddress = BehaviorSubject.create<Address>()

    val phone = BehaviorSubject.create<String>()
    val selectedPharmacy = BehaviorSubject.create<BackendPharmacy>()

    private val _viewState = MutableLiveData<PrescriptionDeliveryViewState>()
    val viewState: LiveData<PrescriptionDeliveryViewState>
        get() = _viewState

    /**
     * Starts the address and pharmacy requests; nothing here reads their results.
     */
    fun fetchDataFor(accountId: Int, selectedDeliveryPharmacyId: Int) {
        subscriptions.add(
            userService.fetchAddresses(accountId).blankSubscription(this)
        )

        // let on a plain Int always runs, so the pharmacy is fetched on every call.
        selectedDeliveryPharmacyId.let {
            subscriptions.add(
                prescriptionService.fetchPharmacy(it).blankSubscription(this)
            )
        }
    }

    fun loadDataFor(accountId: Int, selectedDeliveryPharmacyId: Int) {

        selectedDeliveryPharmacyId.let {
            subscriptions.add(
                prescriptionService.getPharmacy(it).subscribe({
                    // Compares by equals, so observers see no new emission when the same pharmacy
                    // comes back again.
                    if (selectedPharmacy.value != it) {
                        selectedPharmacy.onNext(it)
                    }
                }) { logThrowable(it) }
            )
        }

        subscriptions.add(
            userService.getAccountBy(accountId).subscribe({
                name.onNext(it.displayNameTitleless())

                // Fills deliveryName only if it is still empty, so a recipient name set from a
                // delivery address stays in place; since the streams race, whichever arrives last
                // decides.
                if (!deliveryName.hasValue()) {
                    deliveryName.onNext(it.displayNameTitleless())
                }

            }) { logThrowable(it) }
        )

        subscriptions.add(
            userService.getAddressesBy(accountId).subscribe({ addresses ->
                val address = addresses.firstOrNull() { it.isInvoiceAddress() }
                if (address != null) {
                    this.address.onNext(address)

                    if (!deliveryAddress.hasValue()) {
                        deliveryAddress.onNext(address)
                    }
                }

                val deliveryAddress = addresses.firstOrNull() { it.isDeliveryAddress() }
                if (deliveryAddress != null) {
                    this.deliveryAddress.onNext(deliveryAddress)

                    // A blank recipient name keeps the account name in deliveryName.
                    if (deliveryAddress.getRecipientFullName().isNotBlank()) {
                        this.deliveryName.onNext(deliveryAddress.getRecipientFullName())
                    }

                    // The address phone overrides any earlier value, including the empty string
                    // from the profile.
                    val phone = deliveryAddress.phoneNumber?.let { it }
                    if (phone != null && this.phone.value != phone) {
                        this.phone.onNext(phone)
                    }
                }

            }) { logThrowable(it) }
        )

        subscriptions.add(
            userService.getProfileBy(accountId).subscribe({
                // A missing mobile becomes "", and it is used only if no phone has arrived from a
                // delivery address.
                val phone: String = it.mobile?.let { it } ?: ""

                if (!this.phone.hasValue()) {
                    this.phone.onNext(phone)
                }
            }) { logThrowable(it) }
        )
    }

    fun setDeliveryPhone(phoneNumber: String): Single<Int> {
        return when {
            // An existing delivery address is patched in place with the new number.
            deliveryAddress.value?.isDeliveryAddress() == true -> {
                (deliveryAddress.value!!).let {
                    it.phoneNumber = phoneNumber
                    userService.patchAddress(
                        it, id = it.id
                    ).map {
                        this.phone.onNext(phoneNumber)
                        it
                    }
                }
            }
            else -> {
                address.value?.also {
                    // Sets type 2 on the same Address instance held by address and posts it as a
                    // new address.
                    it.type = 2
                }.let {
                    if (it == null) {
                        // With no invoice address, no request is made and phone is left unchanged.
                        Single.just(0)
                    } else {
                        it.phoneNumber = phoneNumber
                        userService.postAddress(
                            address = it
                        ).map {
                            // phone is updated only after the post succeeds, and the service's Int
                            // result is passed through.
                            this.phone.onNext(phoneNumber)
                            it
                        }
                    }
                }
            }
        }
    }

    fun sendRedeemRequest(
        prescriptionId: Int,
        pharmacyId: Int,
        phoneNumber: String,
        isCheaperAlternativeSelected: Boolean
    ): Single<Prescription> {
        // Forwards the arguments unchanged; the caller subscribes to the result.
        return prescriptionService.redeemDeliveryPrescription(
            prescriptionId = prescriptionId,
            pharmacyId = pharmacyId,
            phoneNumber = phoneNumber,
            isCheaperAlternativeSelected = isCheaperAlternativeSelected
        )
    }

    fun getPrescriptionItems(prescriptionId: Int, pharmacyId: Int) {
        // Loading is shown before the request starts, so the UI reflects it at once.
        _viewState.value = PrescriptionDeliveryViewState.Loading
        subscriptions.add(prescriptionService
            .fetchPrescriptionPrices(prescriptionId, pharmacyId)
            .prepare()
            .subscribe(
                { prescriptionData ->
                    _viewState.value =
                        PrescriptionDeliveryViewState.PrescriptionInfoFetchedSuccessful(
                            prescriptionData
                        )
                },
                {
                    // A throwable with a null message produces the text "null".
                    _viewState.value = PrescriptionDeliveryViewState.Error(
                        message = it.message.toString()
                    )
                }
            ))
    }
}

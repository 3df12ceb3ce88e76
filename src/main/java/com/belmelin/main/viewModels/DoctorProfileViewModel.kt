/*
 * Loads a doctor's profile screen and publishes it as a view state. loadData sets Loading and then
 * starts two separate Rx chains: a one-shot zip of network fetches, and a combineLatest over the
 * services' streams. The combineLatest chain builds a DoctorProfileUIModel and moves the state to
 * ShowData or Error.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.extensions.blankSubscription
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.network.services.IDoctorService
import com.belmelin.main.shared.network.services.IUserService
import com.belmelin.main.viewModels.viewState.DoctorProfileUIModel
import com.belmelin.main.viewModels.viewState.DoctorProfileViewState

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import com.belmelin.main.shared.data._02_people.users.address_model.Address

class DoctorProfileViewModel(
    private val doctorService: IDoctorService,
    private val userService: IUserService,
) : RxViewModel() {

    private val _viewState = MutableLiveData<DoctorProfileViewState>()
    val viewState: LiveData<DoctorProfileViewState> get() = _viewState

    fun loadData(doctorId: Int) {
        _viewState.value = DoctorProfileViewState.Loading
        fetchData(doctorId)
        getAllDataCombined(doctorId)
    }

    // Only triggers the fetches; the zipped results are discarded here.
    private fun fetchData(doctorId: Int) {
        // Testimonial failures are turned into an empty list so they don't fail the zip. An error
        // from any of the other four fetches still ends it.
        subscriptions += Single.zip(
            userService.fetchAccount(id = doctorId),
            userService.fetchProfile(accountId = doctorId),
            userService.fetchAddresses(accountId = doctorId),
            doctorService.fetchDoctor(doctorId = doctorId),
            doctorService.fetchTestimonials(id = doctorId).onErrorReturn { listOf() },
        ) { _, _, _, _, _ -> }
            .prepare()
            .blankSubscription(subscriptionSource = this)
    }

    private fun getAllDataCombined(doctorId: Int) {
        // combineLatest emits nothing until all five sources have emitted once. Profile, account
        // and doctor stop after their first value. Later testimonial or address emissions still
        // rebuild the model, paired with those first three values.
        subscriptions += Flowable.combineLatest(
            userService.getProfileBy(id = doctorId).take(1),
            userService.getAccountBy(accountId = doctorId).take(1),
            doctorService.getDoctor(id = doctorId).take(1),
            doctorService.getTestimonials(doctorId = doctorId),
            userService.getAddressesBy(accountId = doctorId),
        ) { profile, account, doctor, testimonials, addresses ->
            val address = addresses.firstOrNull { it.isInvoiceAddress() } ?: Address()
            // If no address passes isInvoiceAddress, a default Address() is used, so the UI model
            // always gets an address.
            DoctorProfileUIModel(
                doctor = doctor,
                profile = profile,
                account = account,
                address = address,
                testimonials = testimonials,
            )
        }
            .prepare()
            .subscribe({
                _viewState.value = DoctorProfileViewState.ShowData(it)
            }, {
                // An error from any combined source ends the chain and leaves the screen in the
                // Error state.
                _viewState.value = DoctorProfileViewState.Error(throwable = it)
            })
    }

}

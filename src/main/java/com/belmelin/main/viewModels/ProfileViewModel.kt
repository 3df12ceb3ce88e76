/*
 * Backs a profile screen for the account whose id is in selectedAccount. It refreshes that
 * account's data through the user service, observes the stored account, profile and address
 * streams, loads insurance data and saves edits. getAllAccountInformation fills currentAccount,
 * currentProfile and myCurrentAddress each time it emits. updateUser and isEmptyOrUnchangedAddress
 * then compare against myCurrentAddress, so that stream should have emitted an invoice address
 * before either is used. The account is a sub-account whenever selectedAccount differs from the
 * stored user id.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.ViewModel

import com.belmelin.main.shared.Gender
import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._02_people.users.address_model.Address
import com.belmelin.main.shared.data._02_people.users.profile_model.Profile
import com.belmelin.main.shared.data._02_people.users.user_insurance_model.InsuranceMembership
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsurancePartnership
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.extensions.toProfileDate
import com.belmelin.main.shared.isPartnershipValid
import com.belmelin.main.shared.network.services.IInsuranceService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.IUserService

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import java.util.Calendar
import java.util.HashMap

class ProfileViewModel(
    private val userService: IUserService,
    private val insuranceService: IInsuranceService,
    private val sharedPreferencesService: ISharedPreferencesService
) :
    ViewModel() {

    /**
     * Id of the account being shown and edited; updateUser refuses -1.
     */
    var selectedAccount: Int = 0
    var currentAccount: Account? = null
    var currentProfile: Profile? = null
    var myCurrentAddress: Address = Address()

    /**
     * Start time in milliseconds of the running fetch; 0 means nothing is being timed.
     */
    private var loggingTimer: Long = 0

    /**
     * Emits once, only if all three requests succeed. Their results are thrown away. Addresses
     * always come from the main user, not from the selected account.
     */
    fun fetchAllAccountInformation() : Single<Unit> {
        loggingTimer = System.currentTimeMillis()
        return Single.zip(
            userService.fetchAccount(selectedAccount),
            userService.fetchProfile(selectedAccount),
            userService.fetchAddresses(sharedPreferencesService.userId()),
            { _, _, _ -> })
            .map {
                logLoadingTime()
            }
    }

    private fun logLoadingTime() {
        // Resetting to 0 makes only the first completion after a start log. For example, a start
        // at 1000 and an end at 1350 logs 350 millis.
        if (loggingTimer > 0) {
            logMessage("API tracking - Profile Data: fetchAllAccountInformation took ${System.currentTimeMillis() - loggingTimer} millis.", 4)
            loggingTimer = 0
        }
    }

    fun fetchActiveInsurancePartnerships() : Single<List<InsurancePartnership>> {
        // Taken once when the method is called, not when it is subscribed, so every partnership is
        // judged against the same instant.
        val now = Calendar.getInstance()
        return insuranceService
            .fetchAllInsurancePartnerships()
            .map {
                it.filter { partnership -> isPartnershipValid(partnership, now) }
            }
    }

    fun isSubAccount() = selectedAccount != sharedPreferencesService.userId()

    /**
     * Emits only after all four streams have emitted, then again on any later change, re-running
     * the state updates each time.
     */
    fun getAllAccountInformation() : Flowable<Triple<Account, Profile, Address?>> =
        Flowable.combineLatest(
            userService.getAccountBy(selectedAccount),
            userService.getProfileBy(selectedAccount),
            userService.getProfileBy(sharedPreferencesService.userId()),
            userService.getAddressesBy(sharedPreferencesService.userId()),
            { account, profile, mainProfile, addresses ->
                var address = addresses.firstOrNull { addr -> addr.isInvoiceAddress() }
                // Only an invoice address replaces myCurrentAddress. With none, the old value
                // stays but the Triple carries null.
                address?.let {
                    myCurrentAddress = it
                }
                currentAccount = account
                // currentProfile refers to the same object as profile, so the mobile copied below
                // also shows in the emitted Triple.
                currentProfile = profile
                // Sub-accounts use the main profile's mobile number
                if (isSubAccount()) currentProfile?.mobile = mainProfile.mobile
                return@combineLatest Triple(account, profile, address)
            })

    fun fetchInsuranceInformation(): Single<Pair<InsuranceMembership, InsuranceProvider>> {
        return insuranceService
            .fetchInsuranceMemberships(selectedAccount)
            .map {
                // Picks the membership owned by the selected account, falling back to an empty
                // one.
                it.firstOrNull { membership -> membership.owner == selectedAccount }
                    ?: InsuranceMembership()
            }
            .flatMap {
                // Id 0 means no membership, so the provider request is skipped and a default
                // provider is paired.
                if (it.id == 0) {
                    Single.just(Pair(it, InsuranceProvider()))
                } else {
                    // Zipping with Single.just keeps the membership next to its fetched provider.
                    Single.zip(
                        insuranceService.fetchInsuranceProviderDetails(it.insurance), Single.just(it),
                        { insuranceProvider, membershipRecord ->
                            return@zip Pair(membershipRecord, insuranceProvider)
                        })
                }
            }
    }

    fun updateUser(
        title: String, firstName: String, lastName: String,
        dob: String, gender: Gender, mobile: String, addressToSave: Address?
    ): Single<Unit> {
        // The same map is sent to both the account patch and the profile patch.
        val params = HashMap<String, String>()
        params["title"] = title
        params["first_name"] = firstName
        params["last_name"] = lastName
        params["birth_date"] = dob.toProfileDate()
        params["gender"] = gender.id.toString()
        params["mobile"] = mobile
        if (selectedAccount == -1) {
            logMessage("Empty profile account id")
            return Single.error(Throwable("No selected account"))
        } else {
            // The profile patch starts only after the account patch succeeds. Any error ends the
            // chain.
            var result = userService
                    .patchAccount(params, selectedAccount)
                    .flatMap { userService.patchProfile(params, selectedAccount) }
                    .map { }

            // Addresses are saved only for the main account and only when the entry has content.
            // With no stored address it posts a new one; otherwise it patches the stored address
            // by its id.
            if (!isSubAccount() && addressToSave != null && !isEmpty(addressToSave)) {
                result = if (isEmpty(myCurrentAddress)) {
                    result
                        .flatMap { userService.postAddress(addressToSave) }
                        .map { }
                } else {
                    result
                        .flatMap { userService.patchAddress(addressToSave, myCurrentAddress.id) }
                        .map { }
                }
            }
            return result
        }
    }

    fun checkAddress(addressToSave: Address) : Single<Address> = userService.checkAddress(addressToSave.getFullAddressFormatted())

    // Sub-accounts must be under 18, the main account must be at least 18
    fun dateIntervalForBirthdate() : Pair<Calendar?, Calendar?> {
        // Main account: the range has no lower bound and ends 18 years ago. Sub-account: it runs
        // from 18 years ago plus one day up to today.
        val maxDate = Calendar.getInstance()
        val minDate = if (isSubAccount()) {
            val calendar = Calendar.getInstance()
            calendar?.add(Calendar.YEAR, -18)
            calendar?.add(Calendar.DAY_OF_MONTH, 1)
            calendar
        } else {
            maxDate.add(Calendar.YEAR, -18)
            null
        }
        return Pair(minDate, maxDate)
    }

    /**
     * True when the entry matches the stored address or is empty. Null counts as empty.
     */
    fun isEmptyOrUnchangedAddress(enteredAddress: Address?) =
        (enteredAddress?.equalAddress(myCurrentAddress)) == true || isEmpty(enteredAddress)

    fun isEmpty(enteredAddress: Address?): Boolean {
        enteredAddress ?: return true

        // Only these four fields decide emptiness.
        return (enteredAddress.route.isNullOrEmpty()
                && enteredAddress.streetNumber.isNullOrEmpty()
                && enteredAddress.postalCode.isNullOrEmpty()
                && enteredAddress.city.isNullOrEmpty())
    }
}

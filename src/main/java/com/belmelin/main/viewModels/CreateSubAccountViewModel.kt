/*
 * Runs the screen that adds a sub-account: a single Calendar holds the chosen birth date, which
 * the view reads through a ShowDatePicker action and changes through updateDate. createSubAccount
 * sends the names, formatted date and gender to the registration service. It then fetches health
 * records and sub-accounts together, and pairs the new account id with the id of the health record
 * that account owns. Success sets two preference flags before emitting SubAccountCreated, and
 * failure emits SubAccountCreationFailed. The init block subscribes to the insurance provider
 * fetch through blankSubscription.
 */
package com.belmelin.main.viewModels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.extensions.blankSubscription
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.extensions.toMiniServerString
import com.belmelin.main.shared.network.services.IHealthAccountService
import com.belmelin.main.shared.network.services.IInsuranceService
import com.belmelin.main.shared.network.services.IRegistrationService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.IUserService
import com.belmelin.main.viewModels.viewState.CreateSubAccountViewAction
import io.reactivex.rxjava3.core.Single
import java.util.Calendar

class CreateSubAccountViewModel(
    private val registrationService: IRegistrationService,
    private val userService: IUserService,
    private val sharedPreferencesService: ISharedPreferencesService,
    private val healthAccountService: IHealthAccountService,
    insuranceService: IInsuranceService
) : RxViewModel() {

    /**
     * Starts at the current moment; requestDatePicker, updateDate and createSubAccount all share
     * this one instance.
     */
    private val date: Calendar = Calendar.getInstance()

    private val innerAction = MutableLiveData<CreateSubAccountViewAction>()
    val action: LiveData<CreateSubAccountViewAction>
        get() = innerAction

    // Set while the sub-account request is running, reset on failure
    var didTriggerBackendRequest: Boolean = false

    init {
        subscriptions.add(
            insuranceService.fetchInsuranceProviders()
                .blankSubscription(this)
        )
    }

    fun requestDatePicker() {
        // Passes the live Calendar itself, so the picker opens on whatever date was last set.
        innerAction.value = CreateSubAccountViewAction.ShowDatePicker(date)
    }

    fun updateDate(year: Int, zeroBasedMonth: Int, dayOfMonth: Int) {
        // Month follows Calendar's zero-based numbering, e.g. 0 for January; hour and minute keep
        // the values from creation.
        date.set(year, zeroBasedMonth, dayOfMonth)
    }

    fun createSubAccount(firstName: String, lastName: String, gender: Int) {
        // Only the error path sets this back to false, so after success it stays true.
        didTriggerBackendRequest = true

        val request: Single<Pair<Int, Int?>> =
            registrationService.createSubAccount(
                firstName, lastName, date.toMiniServerString(), gender
            )
                .flatMap { account ->
                    Single.zip(
                        Single.just(account), healthAccountService.fetchHealthRecords(), userService.fetchSubAccounts()
                    ) { newChild, healthRecords, _ ->
                        val accountId = newChild.id
                        // Takes the first record whose owner is the new account; e.g. account 42
                        // with no record owned by 42 yields 42 to null.
                        val record = healthRecords
                            .find { record -> record.owner == accountId }
                        accountId to record?.id
                    }
                }
        subscriptions.add(
            request
                .prepare()
                .subscribe({ (accountId, recordId) ->
                    sharedPreferencesService.shouldReloadSubAccounts(true)
                    sharedPreferencesService.shouldShowChildAddedToast(true)

                    innerAction.value =
                        CreateSubAccountViewAction.SubAccountCreated(accountId, recordId)
                }, { error ->
                    logThrowable(error, Log.ERROR)
                    // Clearing the flag lets the view issue createSubAccount again after a failed
                    // attempt.
                    didTriggerBackendRequest = false

                    innerAction.value =
                        CreateSubAccountViewAction.SubAccountCreationFailed(error)
                })
        )
    }
}

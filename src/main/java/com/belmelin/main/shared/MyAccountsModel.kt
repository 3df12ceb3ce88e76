/*
 * Gathers the user's accounts, profiles, health records and insurance providers into one
 * AccountData per active account, kept in a list sorted by id. initialize() reloads accounts and
 * sub-accounts when preferences ask for it and fetches health records if none exist. It then waits
 * for dataObservable to settle before setting fetchedData to true. Every emission of
 * dataObservable goes through updateData, which replaces the list and notifies the single
 * listener. getHealthIdFor and allHealthIds read that list.
 */
package com.belmelin.main.shared

import android.util.Log
import android.util.SparseIntArray

import com.belmelin.main.shared.data.AccountData
import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._02_people.users.profile_model.Profile
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProvider
import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecord
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.network.services.IHealthAccountService
import com.belmelin.main.shared.network.services.IInsuranceService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.IUserService

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

/**
 * Own account and sub-accounts
 * For the sake of simplicity it provides convenience methods to get profile and account info...
 */
class MyAccountsModel(
        private val sharedPreferencesService: ISharedPreferencesService,
        private val userService: IUserService,
        private val healthAccountService: IHealthAccountService,
        private val insuranceService: IInsuranceService
) : IMyAccountsModel {

    /**
     * Cleared and refilled in place by updateData, and the same instance is handed to the
     * listener.
     */
    private val accountsData = ArrayList<AccountData>()
    private var listener: ((ArrayList<AccountData>) -> Unit)? = null
    /**
     * Starts as false and becomes true once initialize has received settled data.
     */
    override val fetchedData: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private var isAlreadyFetchingAccounts = false

    /**
     * Starts at -1. initialize sets it from preferences, and each dataObservable emission
     * overwrites it from the health records.
     */
    private var mainHealthId: Int = -1

    override fun initialize(): Flowable<Unit> {

        // Retrieve our own health ID
        mainHealthId = sharedPreferencesService.userHealthId()

        // Emissions that arrive while a fetch is running are dropped, so a reload does not start a
        // second fetch.
        return userService.getMyAccounts()
                .filter { !isAlreadyFetchingAccounts }
                .flatMap {
                    // && binds tighter than ||. For example, sub-accounts are flagged but only one
                    // account is cached, so it fetches. A forced reload also fetches on its own.
                    if (sharedPreferencesService.hasSubAccounts() && it.size <= 1 || sharedPreferencesService.shouldReloadSubAccounts()) {
                        isAlreadyFetchingAccounts = true
                        fetchAccountsAndProfiles().toFlowable()
                    } else {
                        Flowable.just(Unit)
                    }
                }
                .flatMap {
                    // Reached whether the fetch ran or was skipped, so the flag and the reload
                    // request are cleared either way.
                    isAlreadyFetchingAccounts = false
                    sharedPreferencesService.shouldReloadSubAccounts(false)
                    healthAccountService.getHealthRecords()
                }.flatMap {
                    // An empty record list triggers a network fetch, and a non-empty one passes
                    // straight on.
                    if (it.isEmpty()) healthAccountService.fetchHealthRecords().toFlowable() else Flowable.just(Unit)
                }.flatMap {
                    // Before we return we should be sure that all data exists and has been "combined"
                    // This shouldn't be the best approach to do it since i combine the data again in "dataObservable"...
                    // Whatever the data has been processed let's only wait here until it is completed and we receive it...
                    dataObservable.debounce(500, TimeUnit.MILLISECONDS).take(1).prepare().map {
                        updateData(it.values)
                        fetchedData.onNext(true)
                    }
                }.doFinally {
                    // Runs on completion, error or cancellation, so a failed fetch does not leave
                    // later emissions filtered out.
                    isAlreadyFetchingAccounts = false
                }
    }

    override fun setDataListener(listener: (ArrayList<AccountData>) -> Unit) {
        this.listener = listener
        // Called at once with the current list, which is empty until updateData first runs.
        listener.invoke(accountsData)
    }

    override fun clearDataListener() {
        this.listener = null
    }

    private fun fetchAccountsAndProfiles(): Single<Unit> {
        val userId = sharedPreferencesService.userId()
        // Completes only when all three requests succeed. The results are discarded, and an error
        // from any request fails the whole Single.
        return Single.zip(userService.fetchAccount(userId), userService.fetchProfile(userId), userService.fetchSubAccounts()) { _, _, _ -> }
    }

    internal fun updateData(newData: Collection<AccountData>) {
        this.accountsData.clear()
        this.accountsData.addAll(sortAccountData(newData))
        listener?.invoke(this.accountsData)
    }

    private fun sortAccountData(data: Collection<AccountData>) = data.sortedBy { it.id }

    /**
     * Linear search by account id. An unknown id falls back to mainHealthId, which is -1 when no
     * own record is known.
     */
    override fun getHealthIdFor(accountId: Int): Int {
        this.accountsData.forEach {
            if (it.id == accountId) return it.healthId
        }
        return mainHealthId
    }

    override val allHealthIds: List<Int> get() = this.accountsData.map { it.healthId }

    /**
     * Each access builds a new Flowable from the service streams.
     */
    override val dataObservable: Flowable<HashMap<Int, AccountData>> get() {
        val accounts = userService.getMyAccounts()
        val profiles = userService.getMyProfiles()
        val healthRecords = healthAccountService.getHealthRecords()
        // combineLatest emits only after every source has emitted, so an insurance subject without
        // a value is replaced by a single default.
        val ownInsuranceProvider = if (insuranceService.insuranceProviderAndPartnerStatus.hasValue()) { insuranceService.insuranceProviderAndPartnerStatus.toFlowable(BackpressureStrategy.DROP) } else
            (Flowable.just(kotlin.Pair(null, false)))
        val subaccountsInsuranceProviders = if (insuranceService.subaccountsPartnerInsuranceProviders.hasValue()) { insuranceService.subaccountsPartnerInsuranceProviders.toFlowable(BackpressureStrategy.DROP) } else
            (Flowable.just(mapOf<Int, InsuranceProvider?>()))

        return Flowable.combineLatest(accounts, profiles, healthRecords, ownInsuranceProvider, subaccountsInsuranceProviders) { accounts: List<Account>, profiles: List<Profile>, healthRecords: List<HealthRecord>, ownAccountInsuranceData: Pair<InsuranceProvider?, Boolean>, subaccountsInsuranceProviders: Map<Int, InsuranceProvider?> ->
            val data = HashMap<Int, AccountData>()
            // If two records share an owner, the later one wins.
            val healthRecordsOwnerAndIds = SparseIntArray()
            healthRecords.forEach {
                healthRecordsOwnerAndIds.put(it.owner, it.id)
            }
            mainHealthId = healthRecords.firstOrNull { it.owner == sharedPreferencesService.userId() }?.id ?: -1

            // Keeps accounts whose isActive is true or null. The own account takes the provider
            // and partner flag, while sub-accounts look up their provider by id, get null if it is
            // missing, and always have partner false.
            accounts.filter { it.isActive != false }.forEach { account: Account ->
                val (insuranceProvider, isPartner: Boolean) = if(account.id == sharedPreferencesService.userId()) ownAccountInsuranceData else kotlin.Pair(subaccountsInsuranceProviders[account.id], false)
                // -1 when no health record belongs to this account.
                val healthId = healthRecordsOwnerAndIds.get(account.id, -1)
                val profile = profiles.firstOrNull { it.id == account.id }
                data[account.id] = AccountData(account.id, healthId, account, profile, insuranceProvider, isPartner)
            }
            return@combineLatest data
        }.prepare().map {
            // Every recombination replaces the shared list and notifies the listener, even outside
            // initialize.
            updateData(it.values)
            it
        }.doOnError {
            // Logging does not consume the error, so subscribers still receive it.
            logThrowable(this, it, Log.ERROR)
        }
    }
}

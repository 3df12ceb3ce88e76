/*
 * UserService connects the user REST calls in UserRetrofit with the local account, profile,
 * preferences, remote config and address DAOs. Fetch and patch methods call the network, write
 * each reply into the matching DAO inside a map step, then emit it, while getters return DAO
 * Flowables so callers keep observing stored rows. The signed-in user's id comes from
 * sharedPreferencesService when each method is called, and it decides which records are requested
 * and whether display name, gender and phone are copied into shared preferences. Preferences are
 * fetched only after remote configs, whose organization is taken from the locally stored account.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._02_people.users.account_model.AccountDao
import com.belmelin.main.shared.data._02_people.users.address_model.Address
import com.belmelin.main.shared.data._02_people.users.address_model.AddressDao
import com.belmelin.main.shared.data._02_people.users.preferences_model.Preferences
import com.belmelin.main.shared.data._02_people.users.preferences_model.PreferencesDao
import com.belmelin.main.shared.data._02_people.users.profile_model.Profile
import com.belmelin.main.shared.data._02_people.users.profile_model.ProfileDao
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfig
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfigDao
import com.belmelin.main.shared.extensions.dbThread
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.extensions.networkThread
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.extensions.toServerString
import com.belmelin.main.shared.network.retrofit.UserRetrofit
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import retrofit2.Response
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone

class UserService(
    private val userRetrofit: UserRetrofit,
    private val accountDao: AccountDao,
    private val profileDao: ProfileDao,
    private val preferencesDao: PreferencesDao,
    private val remoteConfigDao: RemoteConfigDao,
    private val addressDao: AddressDao,
    private val sharedPreferencesService: ISharedPreferencesService
) : IUserService {

    /**
     * The profile result is used only to store a non-null gender, and the zip emits just the
     * preferences. If either the profile or the preferences chain fails, the whole Single fails.
     */
    override fun fetchRemoteInfo(): Single<Preferences> =
        fetchProfile(sharedPreferencesService.userId()).map {
            it.gender?.let { g -> sharedPreferencesService.setUserGender(g.toInt()) }
            it
        }.zipWith(fetchPreferences(), BiFunction<Profile, Preferences, Preferences> { _, prefs -> prefs })

    /**
     * combineLatest emits only after both the config list and the account have emitted once, then
     * again whenever either changes, so the chosen config follows account organization changes.
     */
    override fun getCurrentRemoteConfig(): Flowable<RemoteConfig> {
        return Flowable.combineLatest(
            remoteConfigDao.getRemoteConfigs(),
            getAccountBy(sharedPreferencesService.userId()),
            BiFunction<List<RemoteConfig>, Account, Pair<List<RemoteConfig>, Account>> { configs, account ->
                Pair(configs, account)
            }
        ).map {
            // Prefer the config of the account's organization, otherwise the first stored one
            when {
                // With configs [A for organization 3, B for organization 5], an account in
                // organization 5 yields B and one in organization 7 falls back to A; an empty list
                // yields a new default RemoteConfig.
                it.first.isNotEmpty() -> it.first.firstOrNull { c -> c.organization == it.second.organization }
                    ?: it.first[0]
                else -> RemoteConfig()
            }
        }.dbThread()
    }

    override fun getMyAccounts(): Flowable<List<Account>> {
        return accountDao.getMyAccounts(sharedPreferencesService.userId()).dbThread()
    }

    override fun getMyProfiles(): Flowable<List<Profile>> {
        // Every new account list starts a further profile stream through switchMap, and the
        // earlier stream is cancelled.
        return accountDao.getMyAccounts(sharedPreferencesService.userId()).dbThread()
            .switchMap { it -> profileDao.getProfiles(it.map { account -> account.id }) }
    }

    override fun getProfileBy(id: Int): Flowable<Profile> {
        return profileDao.getProfile(id)
    }

    override fun getAccountBy(accountId: Int): Flowable<Account> {
        return accountDao.getAccount(accountId)
    }

    override fun getAddressesBy(accountId: Int): Flowable<List<Address>> {
        return addressDao.getAddressesFor(accountId)
    }

    override fun fetchAccount(id: Int): Single<Account> {
        return innerFetchAccount(id)
    }

    override fun fetchProfile(accountId: Int): Single<Profile> {
        return innerFetchProfile(accountId)
    }

    /**
     * Sub-accounts are stored before their profiles are requested, so a profile request failure
     * still leaves the accounts in the DAO.
     */
    override fun fetchSubAccounts(): Single<List<Profile>> {
        return userRetrofit.getSubAccounts(sharedPreferencesService.userId())
            .flatMap { accounts ->
                when {
                    accounts.isNotEmpty() -> {
                        accountDao.insertAccounts(accounts)
                        // The ids are joined with joinToString's default ", " separator, so ids 4
                        // and 9 are sent as "4, 9".
                        userRetrofit.getProfileList(accounts.map { it.id }.joinToString())
                    }
                    else -> Single.just(listOf())
                }
            }
            .map { profiles ->
                profileDao.insertProfiles(profiles)
                // When there are no sub-accounts, the empty list still passes through
                // insertProfiles before being emitted.
                profiles
            }
            .networkThread()
    }

    /**
     * The preferences request starts only after fetchRemoteConfig succeeds; a config failure ends
     * the chain without requesting preferences.
     */
    override fun fetchPreferences(): Single<Preferences> {
        return fetchRemoteConfig().flatMap { innerFetchPreferences() }
    }

    override fun fetchConfigForOrganization(organizationId: Int): Single<List<RemoteConfig>> {
        return userRetrofit.getRemoteConfig(organizationId).networkThread()
    }

    /**
     * The addresses are saved through insertAddresses before they reach the subscriber, so DAO
     * observers see them first.
     */
    override fun fetchAddresses(accountId: Int): Single<List<Address>> {
        return userRetrofit.getUserAddresses(accountId)
            .networkThread()
            .map { addresses ->
                addressDao.insertAddresses(addresses)
                addresses
            }
    }

    /**
     * The server's reply, not the sent map, is stored through updateWithAccount, so local data
     * matches what the server accepted.
     */
    override fun patchAccount(map: Map<String, String>, userId: Int): Single<Account> {
        return userRetrofit.patchAccount(userId, map)
            .map {
                updateWithAccount(it)
                it
            }
            .networkThread()
    }

    override fun patchProfile(map: Map<String, String>, userId: Int): Single<Profile> {
        return userRetrofit.patchProfile(userId, map)
            .map {
                updateWithProfile(it)
                it
            }
            .networkThread()
    }

    /**
     * An unauthenticated user causes no request; a new Preferences object is emitted and nothing
     * is written to the DAO.
     */
    private fun patchPreferences(map: HashMap<String, String>): Single<Preferences> {
        return when (sharedPreferencesService.userIsAuthenticated()) {
            true -> userRetrofit.patchPreferences(sharedPreferencesService.userId(), map)
                .map {
                    preferencesDao.insertPreferences(it)
                    it
                }
                .networkThread()

            false -> Single.just(Preferences())
        }
    }

    override fun setAcceptanceUpdatedNow(): Single<Preferences> {
        return patchPreferences(hashMapOf<String, String>().apply {
            // The timestamp is taken in GMT when setAcceptanceUpdatedNow is called, not when the
            // Single is subscribed, and it is the only field sent.
            this["acceptance_updated_at"] = Calendar.getInstance(TimeZone.getTimeZone("GMT")).toServerString()
        }).prepare()
    }

    override fun deactivateAccount(): Single<Response<Void>> {
        return userRetrofit.deactivateAccount()
    }

    override fun deleteAccount(): Single<Response<Void>> {
        return userRetrofit.deleteAccount(sharedPreferencesService.userId())
    }

    override fun postAddress(address: Address): Single<Int> {
        // The caller's Address object is changed in place so its owner is the signed-in user
        // before it is posted.
        address.owner = sharedPreferencesService.userId()
        return userRetrofit.postAddress(sharedPreferencesService.userId(), address)
            .networkThread()
            .map { addressResponse ->
                addressDao.insertAddress(addressResponse)
                // The stored row is the server's reply, and only its id is returned to the caller.
                addressResponse.id
            }
    }

    override fun patchAddress(address: Address, id: Int): Single<Int> {
        // The path id selects which address is patched, and the server's reply replaces the stored
        // copy.
        address.owner = sharedPreferencesService.userId()
        return userRetrofit.patchAddress(sharedPreferencesService.userId(), id, address)
            .networkThread()
            .map { addressResponse ->
                addressDao.insertAddress(addressResponse)
                addressResponse.id
            }
    }

    override fun checkAddress(raw: String): Single<Address> {
        return userRetrofit.checkAddress(raw)
    }

    private fun innerFetchProfile(id: Int): Single<Profile> {
        return userRetrofit.getProfile(id)
            .map {
                updateWithProfile(it)
                it
            }
            .networkThread()
    }

    private fun innerFetchAccount(id: Int): Single<Account> {
        return userRetrofit.getAccount(id)
            .map {
                updateWithAccount(it)
                it
            }
            .networkThread()
    }

    private fun innerFetchPreferences(): Single<Preferences> {
        return userRetrofit.getPreferences(sharedPreferencesService.userId())
            .map {
                preferencesDao.insertPreferences(it)
                it
            }
            .networkThread()
    }

    fun fetchRemoteConfig(): Single<List<RemoteConfig>> {
        // take(1) limits the account stream to its first value, and single(Account()) substitutes
        // a default Account if the stream completes without emitting.
        return accountDao.getAccount(sharedPreferencesService.userId())
            .take(1)
            .single(Account())
            .flatMap { account ->
                if (account.organization != null) {
                    userRetrofit.getRemoteConfig(account.organization!!)
                        .map { remoteConfig ->
                            remoteConfigDao.deleteAllRemoteConfigs()
                            remoteConfigDao.insertRemoteConfigs(remoteConfig)
                            remoteConfig
                        }
                        .networkThread()
                } else {
                    // Without an organization, the config is requested for the id from
                    // fetchBelmelinId, which may be -1 when that lookup failed.
                    fetchBelmelinId().flatMap { id ->
                        userRetrofit.getRemoteConfig(id)
                            .map { remoteConfig ->
                                remoteConfigDao.deleteAllRemoteConfigs()
                                remoteConfigDao.insertRemoteConfigs(remoteConfig)
                                remoteConfig
                            }
                    }.networkThread()
                }
            }
    }

    /**
     * The id of the first returned organization is used, or -1 for an empty list. Errors are
     * logged and also mapped to -1, so this Single never fails.
     */
    fun fetchBelmelinId(): Single<Int> =
        userRetrofit.fetchBelmelinOrganization()
            .map { it.getOrNull(0)?.id ?: -1 }
            .networkThread()
            .onErrorReturn {
                logThrowable(it)
                -1
            }

    private fun updateWithAccount(account: Account) {
        accountDao.insertAccount(account)
        // Every account is stored, but the display name is saved only for the signed-in user.
        if (isMe(account.id)) {
            sharedPreferencesService.setUserDisplayName(account.displayNameTitleless())
        }
    }

    /**
     * Every profile is stored, but gender and phone are copied only for the signed-in user.
     */
    private fun updateWithProfile(profile: Profile) {
        profileDao.insertProfile(profile)
        if (isMe(profile.id)) {
            // A null gender leaves the stored gender unchanged.
            profile.gender?.let { sharedPreferencesService.setUserGender(it.toInt()) }
            // A null mobile is saved as an empty string, so an earlier phone value is overwritten.
            sharedPreferencesService.setUserContactPhone(profile.mobile ?: "")
        }
    }

    /**
     * The comparison uses the id stored at call time, so after a user switch a record counts as
     * the user's only if it matches the new id.
     */
    private fun isMe(accountId: Int): Boolean {
        return accountId == sharedPreferencesService.userId()
    }
}

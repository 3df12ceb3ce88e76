/*
 * Declares account, profile, address, preference and remote-config operations. The fetch, check,
 * post and patch methods return one-shot Singles, and the get methods return Flowables that can
 * emit repeatedly. Deactivate and delete return a Retrofit Response with a Void body, so callers
 * look at its status rather than at a model.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._02_people.users.address_model.Address
import com.belmelin.main.shared.data._02_people.users.preferences_model.Preferences
import com.belmelin.main.shared.data._02_people.users.profile_model.Profile
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfig
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

interface IUserService {
    fun fetchAccount(id: Int): Single<Account>

    fun fetchAddresses(accountId: Int): Single<List<Address>>

    fun fetchProfile(accountId: Int): Single<Profile>

    fun fetchSubAccounts(): Single<List<Profile>>

    fun fetchRemoteInfo(): Single<Preferences>

    fun setAcceptanceUpdatedNow(): Single<Preferences>

    fun fetchPreferences(): Single<Preferences>

    fun checkAddress(raw: String): Single<Address>

    fun getMyProfiles(): Flowable<List<Profile>>

    fun getProfileBy(id: Int): Flowable<Profile>

    fun getMyAccounts(): Flowable<List<Account>>

    fun getAccountBy(accountId: Int): Flowable<Account>

    fun getAddressesBy(accountId: Int): Flowable<List<Address>>

    fun getCurrentRemoteConfig(): Flowable<RemoteConfig>

    /**
     * postAddress and patchAddress resolve to an Int rather than an Address, so callers get only a
     * number back.
     */
    fun postAddress(address: Address): Single<Int>

    fun patchAddress(address: Address, id: Int): Single<Int>

    /**
     * Both patch methods take a String-to-String map of fields together with the user id.
     */
    fun patchProfile(map: Map<String, String>, userId: Int): Single<Profile>

    fun patchAccount(map: Map<String, String>, userId: Int): Single<Account>

    fun fetchConfigForOrganization(organizationId: Int): Single<List<RemoteConfig>>

    fun deactivateAccount(): Single<Response<Void>>

    fun deleteAccount(): Single<Response<Void>>

}

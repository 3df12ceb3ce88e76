/*
 * Declares the Retrofit endpoints for the signed-in user and related data: account, profiles,
 * preferences, addresses, address resolution, deletion or deactivation, remote configs, the
 * organization lookup and sub-accounts. All of them return an RxJava Single. Most take the account
 * id as a nullable Int path value, but Retrofit rejects a null path value with an
 * IllegalArgumentException before any request is sent.
 */
package com.belmelin.main.shared.network.retrofit

import com.belmelin.main.shared.data._02_people.users.account_model.Account
import com.belmelin.main.shared.data._02_people.users.address_model.Address
import com.belmelin.main.shared.data._02_people.users.preferences_model.Preferences
import com.belmelin.main.shared.data._02_people.users.profile_model.Profile
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfig
import com.belmelin.main.shared.data._03_organizations.organizations_model.OrganizationId
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserRetrofit {

    @GET("v2/account-management/accounts/{accountId}/")
    fun getAccount(@Path("accountId") userId: Int?): Single<Account>

    /**
     * The ids go in one string, so "3,7" produces ?account__in=3,7 and the server returns the
     * profiles for both accounts.
     */
    @GET("v2/entity-collection/profiles/")
    fun getProfileList(
        @Query("account__in") idsCommaSeparated: String
    ): Single<List<Profile>>

    @FormUrlEncoded
    @PATCH("v2/account-management/accounts/{accountId}/")
    fun patchAccount(@Path("accountId") userId: Int?, @FieldMap fields: Map<String, String>): Single<Account>

    /**
     * {accountId} appears twice and Retrofit fills both places from the same userId, so 12 gives
     * accounts/12/profiles/12/. The profile id is therefore assumed to equal the account id.
     */
    @FormUrlEncoded
    @PATCH("v2/account-management/accounts/{accountId}/profiles/{accountId}/")
    fun patchProfile(@Path("accountId") userId: Int?, @FieldMap fields: Map<String, String>): Single<Profile>

    @GET("v2/account-management/accounts/{accountId}/profiles/{accountId}/")
    fun getProfile(@Path("accountId") userId: Int?): Single<Profile>

    @GET("/v3/mobile/account-preferences/{accountId}/")
    fun getPreferences(@Path("accountId") userId: Int?): Single<Preferences>

    /**
     * The map is form-encoded, one field per entry. The parameter is typed HashMap rather than
     * Map, so callers must pass that concrete type.
     */
    @FormUrlEncoded
    @PATCH("/v3/mobile/account-preferences/{accountId}/")
    fun patchPreferences(@Path("accountId") userId: Int?, @FieldMap fields: HashMap<String, String>): Single<Preferences>

    @GET("v2/account-management/accounts/{accountId}/address/")
    fun getUserAddresses(@Path("accountId") userId: Int?): Single<List<Address>>

    /**
     * Unlike the form-encoded patches, this call sends the whole Address as a request body through
     * the configured converter.
     */
    @PATCH("/v2/account-management/accounts/{accountId}/address/{id}/")
    fun patchAddress(@Path("accountId") userId: Int?,
                     @Path("id") addressId: Int?,
                     @Body address: Address): Single<Address>

    @POST("v2/account-management/accounts/{accountId}/address/")
    fun postAddress(@Path("accountId") userId: Int?, @Body address: Address): Single<Address>

    /**
     * Sends the free-text address as the single form field "raw" and receives the resolved
     * Address.
     */
    @FormUrlEncoded
    @POST("/v3/mobile/address/resolve/")
    fun checkAddress(@Field("raw") rawAddress: String): Single<Address>

    /**
     * Response<Void> gives the caller the HTTP status without parsing a body, so a non-2xx result
     * arrives as a value rather than as an error.
     */
    @DELETE("/v3/mobile/patients/{accountId}/")
    fun deleteAccount(@Path("accountId") userId: Int?): Single<Response<Void>>

    @POST("v3/mobile/accounts/deactivate/")
    fun deactivateAccount(): Single<Response<Void>>

    @GET("v2/customers/organizations/{organizationId}/remote-configs/")
    fun getRemoteConfig(
        @Path("organizationId") organizationId: Int
    ): Single<List<RemoteConfig>>

    /**
     * The portal_id query is fixed in the path string, so this call takes no parameters.
     */
    @GET("v2/entity-collection/enterprises/?portal_id=TCCORP")
    fun fetchBelmelinOrganization(): Single<List<OrganizationId>>

    /**
     * Lists the accounts whose main_account is the given id.
     */
    @GET("v2/account-management/accounts/")
    fun getSubAccounts(@Query("main_account") accountId: Int): Single<List<Account>>
}

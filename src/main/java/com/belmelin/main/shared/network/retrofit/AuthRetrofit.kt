package com.belmelin.main.shared.network.retrofit

import com.belmelin.main.shared.data._02_people.users.account_model.Account
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Response<Void> calls report only the status. Retrofit does not throw on HTTP errors for these,
 * so callers must check isSuccessful.
 */
interface AuthRetrofit {
    /**
     * requests a code via sms to verify my mobile phone number
     */
    @POST("v3/userspace/profile/request_sms_token/")
    suspend fun requestSmsToken() : Response<Void>

    /**
     * This returns an RxJava Single of the parsed Account, not a suspend Response like its
     * neighbours.
     */
    @GET("v2/account-management/accounts/whoami/")
    fun whoAmI(): Single<Account>
    /**
     * verify my mobile phone number with code sent via sms
     */
    @FormUrlEncoded
    @POST("v3/userspace/profile/verify_mobile_token/")
    suspend fun verifyMobileToken(
            @Field("token") token: String
    ) : Response<Void>
}

package com.belmelin.main.shared.network.retrofit

import com.belmelin.main.shared.data._02_people.users.account_model.Account
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RegistrationRetrofit {

    /**
     * creates a sub account for the given main account
     *
     * @param userId: id of the main account
     */
    @FormUrlEncoded
    @POST("v3/mobile/accounts/create-subaccount/")
    fun createSubAccount(
            @Field("first_name") firstName: String,
            @Field("last_name") lastName: String,
            @Field("birth_date") birthDate: String?,
            @Field("gender") gender: Int,
            @Field("organization") organizationId: Int,
            @Field("main_account") userId: Int
    ): Single<Account>

}

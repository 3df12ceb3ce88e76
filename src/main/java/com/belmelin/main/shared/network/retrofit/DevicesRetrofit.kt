package com.belmelin.main.shared.network.retrofit

import com.belmelin.main.shared.data._02_people.users.device_model.Device
import io.reactivex.rxjava3.core.Single
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface DevicesRetrofit {

    /**
     * gets all devices of a user
     *
     * @param userId: id of the user's account
     */
    @GET("v2/account-management/accounts/{accountId}/devices/")
    fun getDevices(
            @Path("accountId") userId: Int?
    ): Single<List<Device>>

    /**
     * posts a user's device
     *
     * @param userId: id of the user's account
     * @param fields: fields of the device to be created
     */
    @FormUrlEncoded
    @POST("v2/account-management/accounts/{accountId}/devices/")
    fun postDevice(
            @Path("accountId") userId: Int?,
            @FieldMap fields: MutableMap<String,String>
    ): Single<Device>

    /**
     * updates a user's device
     *
     * @param userId: id of the user's account
     * @param deviceId: id of the device to be updated
     * @param fields: fields that needs to be updated
     */
    @FormUrlEncoded
    @PATCH("v2/account-management/accounts/{accountId}/devices/{deviceId}/")
    fun patchDevice(
            @Path("accountId") userId: Int?,
            @Path("deviceId") deviceId: Int?,
            @FieldMap fields: MutableMap<String,String>
    ): Single<Device>

}

package com.belmelin.main.shared.network.retrofit

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Fields go form-url-encoded. The Response<Void> result does not throw on a failed status, so the
 * caller must check it.
 */
interface MedicationRetrofit {
    /**
     * reserves a medication
     *
     * @param map: fields with which medication a prescription need to be redeemed
     */
    @FormUrlEncoded
    @POST("/v3/mobile/medications/")
    suspend fun reserveMedication(
            @FieldMap map: MutableMap<String, String>
    ): Response<Void>
}

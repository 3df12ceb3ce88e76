/*
 * Declares a Retrofit endpoint that posts campaign events as form-encoded fields and emits the
 * backend's Boolean reply through an RxJava Single.
 */
package com.belmelin.main.shared.network.retrofit

import io.reactivex.rxjava3.core.Single
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CampaignServiceRetroFit {
    /**
     * sends campaign events to the backend
     */
    @FormUrlEncoded
    @POST("v2/event-management/campaign-events/")
    fun sendCampaign(
        @FieldMap params: HashMap<String, String>
    ): Single<Boolean>
}

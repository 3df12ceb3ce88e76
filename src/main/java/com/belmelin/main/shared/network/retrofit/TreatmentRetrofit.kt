/*
 * Declares the Retrofit endpoints for treatments: listing, fetching and cancelling a treatment,
 * and reading and updating the documentation permission settings, the document list and
 * per-treatment document settings. Some calls return an RxJava Single and others are suspend
 * functions. Paths that begin with "/" resolve from the host root, while the others resolve
 * against the base URL's path.
 */
package com.belmelin.main.shared.network.retrofit

import com.belmelin.main.shared.data.DocumentResponse
import com.belmelin.main.shared.data.TreatmentDocumentationPermissionSettings
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.TreatmentListResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TreatmentRetrofit {

    @GET("v3/mobile/treatment/")
    fun getTreatments(
        @QueryMap fields: Map<String, String> = mapOf()
    ): Single<TreatmentListResponse>

    @GET("v3/mobile/treatment/")
    suspend fun getTreatmentList(
        @QueryMap fields: Map<String, String> = mapOf(),
        @Query("page") page: Int? = 1
    ): TreatmentListResponse

    @GET("v3/mobile/treatment/{treatmentId}")
    fun getTreatment(@Path("treatmentId") treatmentId: Int): Single<NewTreatment>

    @POST("/v3/mobile/treatment/{treatmentId}/cancel/")
    fun cancelTreatment(@Path("treatmentId") treatmentId: Int): Single<NewTreatment>

    @GET("/v3/mobile/treatment/documents/permission-settings/")
    suspend fun getTreatmentDocumentationPermissionSettings(): TreatmentDocumentationPermissionSettings

    /**
     * Each map entry becomes a form field with a Boolean value that is sent as "true" or "false".
     */
    @FormUrlEncoded
    @PATCH("v3/mobile/treatment/documents/permission-settings/")
    suspend fun updateTreatmentDocumentationPermissionSettings(
        @FieldMap fields: Map<String, Boolean>
    ): TreatmentDocumentationPermissionSettings

    @GET("/v3/mobile/treatment/documents/")
    suspend fun getTreatmentDocuments(): DocumentResponse

    /**
     * The response is typed Any, so callers get no model back, only a completed call or a thrown
     * error.
     */
    @FormUrlEncoded
    @PATCH("v3/mobile/treatment/{treatmentId}/documents/settings/")
    suspend fun updateTreatmentDocumentationSettings(
        @Path("treatmentId") treatmentId: Int,
        @FieldMap fields: Map<String, String>
    ): Any
}

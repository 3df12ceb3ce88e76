/*
 * Retrofit interface whose suspend methods each make one HTTP request and return the parsed
 * response body.
 */
package com.belmelin.data_remote.networking.treatment

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TreatmentService {
    /**
     * This path has no leading slash, so it resolves against the base URL's path. Retrofit leaves
     * out a null isSuccessful, so the list is not filtered.
     */
    @GET("v3/mobile/treatment/")
    suspend fun getLatestTreatment(
        @Query("page_size") pageSize: Int,
        @Query("is_successful") isSuccessful: Boolean?
    ): TreatmentListResponse

    /**
     * The leading slash resolves this path from the host root, not from the base URL's path.
     */
    @POST("/v3/mobile/treatment/{treatmentId}/cancel/")
    suspend fun cancelTreatment(
        @Path("treatmentId") treatmentId: Long
    ): TreatmentResponse

    /**
     * Sends a VideoConsultationSessionPayload as the JSON body.
     */
    @POST("v3/mobile/teleconsultation/join/")
    suspend fun getVideoConsultationSession(
        @Body body: VideoConsultationSessionPayload
    ): VideoConsultationSessionResponse

    @GET("/v3/mobile/e-sick-notes/{id}/")
    suspend fun getElectronicSickNotes(
        @Path("id") id: Long
    ): ElectronicSickNoteResponse
}

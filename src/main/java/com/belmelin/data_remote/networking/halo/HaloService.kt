/*
 * Retrofit suspend endpoints for a video consultation: fetch room data for a tan code, report that
 * the patient joined a room, and complete a consultation by its id.
 */
package com.belmelin.data_remote.networking.halo

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface HaloService {

    @POST("/v1/halo/consultation/join_consultation/")
    suspend fun getRoomInformation(
        @Body model: VideoConsultationRoomRequest,
    ): VideoConsultationRoomResponse


    /**
     * Declares no return type, so the call returns Unit and Retrofit discards any response body.
     */
    @POST("/v1/halo/consultation/patient_joined/")
    suspend fun patientJoinedCall(
        @Body model: VideoConsultationRoomJoinedByPatientRequest,
    )

    @POST("/v1/halo/consultation/{pk}/complete_consultation_patient/")
    suspend fun completeConsultation(
        @Path("pk") externalId: String,
    )


}

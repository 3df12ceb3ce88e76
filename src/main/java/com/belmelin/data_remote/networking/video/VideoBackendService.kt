/*
 * Retrofit endpoint that posts a consultation join request and returns the video session
 * credentials.
 */
package com.belmelin.data_remote.networking.video

import retrofit2.http.Body
import retrofit2.http.POST

interface VideoBackendService {
    @POST("/v1/consultations/join/")
    suspend fun getVideoCallSession(@Body request: VideoCallSessionRequest): VideoCallSessionResponse
}

/*
 * Gson-parsed reply of the join call, holding the consultation, application and session
 * identifiers plus the token for that session.
 */
package com.belmelin.data_remote.networking.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoCallSessionResponse(
    @Expose @SerializedName("consultation_id") val consultationId: String,
    @Expose @SerializedName("application_id") val applicationId: String,
    @Expose @SerializedName("session_id") val sessionId: String,
    @Expose @SerializedName("token") val token: String
)

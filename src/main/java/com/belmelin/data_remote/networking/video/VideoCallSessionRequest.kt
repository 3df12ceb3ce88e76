/*
 * Request body that Gson turns into the consultation join call, mapping each private property to a
 * snake_case JSON key.
 */
package com.belmelin.data_remote.networking.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoCallSessionRequest(
    @Expose @SerializedName("tan_code") private val tanCode: String,
    @Expose @SerializedName("full_name") private val patientFullName: String,
    @Expose @SerializedName("external_id") private val patientAccountId: String
)

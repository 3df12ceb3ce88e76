/*
 * Gson request body that pairs a tan code with a room id, sent under the JSON keys tan_code and
 * room_id.
 */
package com.belmelin.data_remote.networking.halo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoConsultationRoomJoinedByPatientRequest(
    @Expose @SerializedName("tan_code") val tanCode: String,
    @Expose @SerializedName("room_id") val roomId: String,
)

/*
 * Gson request body that carries a tan code, and sends join_before as true unless the caller
 * passes false.
 */
package com.belmelin.data_remote.networking.halo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoConsultationRoomRequest(
    @Expose @SerializedName("tan_code") val tanCode: String,
    @Expose @SerializedName("join_before") val beforeJoin: Boolean = true,
)

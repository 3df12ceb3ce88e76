/*
 * Room information parsed by Gson from join_consultation. Every field is nullable, so callers must
 * handle a missing id or room_id.
 */
package com.belmelin.data_remote.networking.halo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoConsultationRoomResponse(
    @Expose @SerializedName("id") val infoId: String? = null,
    @Expose @SerializedName("room_id") val roomId: String? = null,
    @Expose @SerializedName("collect_rtcstats") val collectRtcStats: Boolean? = false,
)

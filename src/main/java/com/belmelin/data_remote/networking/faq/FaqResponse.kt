package com.belmelin.data_remote.networking.faq

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One FAQ entry. Every field may be absent, and then stays null.
 */
data class FaqResponse(
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("content")
    val content: String? = null,

    @Expose
    @SerializedName("tracking_id")
    val trackingId: String? = null,

    @Expose
    @SerializedName("priority")
    val priority: Int? = null
)

/*
 * Request body for the join call, written by Gson as tan_code and video_consent_given.
 */
package com.belmelin.data_remote.networking.treatment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoConsultationSessionPayload(
    @SerializedName("tan_code")
    @Expose
    val tanCode: String,

    @SerializedName("video_consent_given")
    @Expose
    val consentGiven: Boolean
)

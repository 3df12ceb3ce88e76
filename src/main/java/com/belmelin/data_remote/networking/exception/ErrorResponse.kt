package com.belmelin.data_remote.networking.exception

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON body of an error response. Either key may be absent, and then stays null.
 */
data class ErrorResponse(
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("detail") val detail: String? = null
)

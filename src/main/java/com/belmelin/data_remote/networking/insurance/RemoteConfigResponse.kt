/*
 * Gson data class for the remote_config object nested in an insurance provider. Each URL stays
 * null when its key is absent.
 */
package com.belmelin.data_remote.networking.insurance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoteConfigResponse(
    @Expose
    @SerializedName("participation_url")
    val participationUrl: String? = null,
    @Expose
    @SerializedName("acceptance_url")
    val acceptanceUrl: String? = null
)

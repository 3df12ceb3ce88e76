package com.belmelin.data_remote.networking.authentication

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of a successful token response. Gson bypasses Kotlin null checks, so a missing JSON key
 * leaves null in these non-null fields.
 */
data class OAuth2TokenResponse(
    @Expose @SerializedName("access_token") val accessToken: String,
    @Expose @SerializedName("token_type") val tokenType: String,
    @Expose @SerializedName("expires_in") val expiresIn: Long,
    @Expose @SerializedName("refresh_token") val refreshToken: String,
    @Expose @SerializedName("scope") val scope: String
)

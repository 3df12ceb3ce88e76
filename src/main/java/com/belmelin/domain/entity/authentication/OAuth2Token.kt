package com.belmelin.domain.entity.authentication

import java.util.Date

/**
 * Token obtained using the OAuth2 authentication scheme.
 * @param accessToken Access token granting access to resources.
 * @param expiresIn Access token lifetime in seconds.
 * @param refreshToken Token used by the client to obtain a new access token without having the end user reauthenticate.
 * @param scope Authorization scope.
 * @param tokenType Token type.
 * @param createdAt Date where the token was fetched from the auth backend.
 */
data class OAuth2Token(
    val accessToken: String,
    val expiresIn: Long,
    val refreshToken: String,
    val scope: String,
    val tokenType: TokenType,
    val createdAt: Date
) {

    /**
     * For example, BEARER with "abc" gives "Bearer abc".
     */
    val httpAuthorizationHeaderValue: String = "${tokenType.value} $accessToken"

    /**
     * An empty token counts as invalid even before expiry.
     */
    fun isValid(): Boolean {
        return accessToken.isNotEmpty() && refreshToken.isNotEmpty() && !hasExpired();
    }

    /**
     * True once fewer than 10 minutes remain, and also after expiry. With createdAt 0 and
     * expiresIn 3600, expiry is 3,600,000 ms and refresh starts at 3,000,000 ms.
     */
    fun shouldBeRefreshed(): Boolean {
        val expirationTimeMS = EXPIRATION_BUFFER_TIME_MS
        val expirationDateMs = createdAt.time + expiresIn * 1000
        val timeUntilExpirationMS = expirationDateMs - System.currentTimeMillis()
        return timeUntilExpirationMS < expirationTimeMS
    }

    /**
     * At the exact expiry millisecond the token still counts as unexpired.
     */
    private fun hasExpired(): Boolean {
        val expirationDateMs = createdAt.time + expiresIn * 1000
        return expirationDateMs < System.currentTimeMillis()
    }

    companion object {
        const val EXPIRATION_BUFFER_TIME_MS = 10 * 60 * 1000L // 10 minutes
    }
}

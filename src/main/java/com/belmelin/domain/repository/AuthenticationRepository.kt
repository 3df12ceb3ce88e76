package com.belmelin.domain.repository

import com.belmelin.domain.entity.authentication.OAuth2Token
import kotlinx.coroutines.flow.Flow

/**
 * Token lifecycle: observeToken emits the current token, refreshToken exchanges a refresh token
 * string for a new token, and revokeToken invalidates the token.
 */
interface AuthenticationRepository {

    /**
     * This method is meant to get a flow of the OAuth2 access token.
     *
     * @return a [Flow] with [OAuth2Token].
     */
    fun observeToken(): Flow<OAuth2Token?>

    /**
     * This method is meant to refresh an existing OAuth2 access token.
     *
     * @param refreshToken a [String].
     *
     * @return a [Flow] with [OAuth2Token].
     */
    fun refreshToken(refreshToken: String): Flow<OAuth2Token>

    /**
     * This method is meant to invalidate the OAuth2 access token.
     *
     * @return a [Flow] with [Unit].
     */
    fun revokeToken(): Flow<Unit?>
}

/*
 * Network calls that exchange a refresh token for a new OAuth2Token, or revoke it.
 */
package com.belmelin.data_repository.data_source.remote

import com.belmelin.domain.entity.authentication.OAuth2Token

interface RemoteAuthenticationDataSource {
    suspend fun refreshToken(refreshToken: String): OAuth2Token
    suspend fun revokeToken(refreshToken: String)
}

package com.belmelin.data_repository.data_source.local

import com.belmelin.domain.entity.authentication.OAuth2Token
import kotlinx.coroutines.flow.Flow

interface LocalAuthenticationDataSource {
    suspend fun saveToken(token: OAuth2Token)
    suspend fun deleteToken()
    /**
     * The element type is non-null, so a missing token cannot be emitted as null.
     */
    fun observeToken(): Flow<OAuth2Token>
}

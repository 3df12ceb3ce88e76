package com.belmelin.data_repository.data_source.local

import com.belmelin.domain.entity.authentication.OAuth2Token
import kotlinx.coroutines.flow.Flow

interface LocalAuthenticationDataSource {
    suspend fun saveToken(token: OAuth2Token)
    suspend fun deleteToken()
    /**
     * Emits null while no token is stored.
     */
    fun observeToken(): Flow<OAuth2Token?>
}

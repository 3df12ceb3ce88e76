/*
 * Stores an OAuth2 token through OAuth2TokenDao and exposes it as a flow, converting between the
 * domain OAuth2Token and the OAuth2TokenEntity row. Saving maps the token to an entity and wraps
 * both token strings in EncryptedString. Observing maps each emitted entity back, and passes null
 * through when the DAO emits none.
 */
package com.belmelin.data_local.source

import com.belmelin.data_local.db.authentication.OAuth2TokenDao
import com.belmelin.data_local.db.authentication.OAuth2TokenEntity
import com.belmelin.data_local.encryption.EncryptedString
import com.belmelin.data_repository.data_source.local.LocalAuthenticationDataSource
import com.belmelin.domain.entity.authentication.OAuth2Token

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalAuthenticationDataSourceDelegate(
    private val oAuth2TokenDao: OAuth2TokenDao
) :
    LocalAuthenticationDataSource {
    override suspend fun saveToken(token: OAuth2Token) {
        oAuth2TokenDao.insertToken(token = token.mapToOAuth2TokenEntity())
    }

    override suspend fun deleteToken() {
        oAuth2TokenDao.deleteToken()
    }

    override fun observeToken(): Flow<OAuth2Token?> {
        // A null emission stays null, so collectors can tell that no token is stored. A non-null
        // entity is converted by mapToOAuth2Token.
        return oAuth2TokenDao.observeToken().map { it?.mapToOAuth2Token() }
    }

    companion object {
        fun OAuth2Token.mapToOAuth2TokenEntity(): OAuth2TokenEntity {
            return OAuth2TokenEntity(
                accessToken = EncryptedString(accessToken),
                tokenType = tokenType,
                expiresIn = expiresIn,
                refreshToken = EncryptedString(refreshToken),
                scope = scope,
                createdAt = createdAt
            )
        }

        /**
         * A null value from either EncryptedString becomes an empty string, so the returned token
         * never holds null token strings.
         */
        fun OAuth2TokenEntity.mapToOAuth2Token(): OAuth2Token {
            return OAuth2Token(
                accessToken = accessToken.value.orEmpty(),
                tokenType = tokenType,
                expiresIn = expiresIn,
                refreshToken = refreshToken.value.orEmpty(),
                scope = scope,
                createdAt = createdAt
            )
        }
    }
}

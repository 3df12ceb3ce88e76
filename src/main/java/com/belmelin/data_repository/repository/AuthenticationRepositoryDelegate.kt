/*
 * Serves OAuth2 tokens by pairing a remote source, which refreshes and revokes them, with a local
 * store that saves, deletes and observes them. A refresh fetches a new token remotely, saves it
 * locally and then switches to watching the local store, so callers also receive later stored
 * tokens. Revocation and plain observation both start from the local store's token stream.
 */
package com.belmelin.data_repository.repository

import com.belmelin.data_repository.data_source.local.LocalAuthenticationDataSource
import com.belmelin.data_repository.data_source.remote.RemoteAuthenticationDataSource
import com.belmelin.domain.entity.authentication.OAuth2Token
import com.belmelin.domain.repository.AuthenticationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Class that implements the [AuthenticationRepository].
 * Is a delegate that provide the implementation of the needed functions.
 * */
class AuthenticationRepositoryDelegate(
    private val localAuthenticationDataSource: LocalAuthenticationDataSource,
    private val remoteAuthenticationDataSource: RemoteAuthenticationDataSource
) : AuthenticationRepository {

    /**
     * The returned flow is cold, so no refresh happens until it is collected. If the remote call
     * or the save throws, the flow fails before it emits anything.
     */
    override fun refreshToken(refreshToken: String): Flow<OAuth2Token> {
        return flow {
            val token: OAuth2Token = remoteAuthenticationDataSource.refreshToken(
                refreshToken = refreshToken
            )

            // save token
            localAuthenticationDataSource.saveToken(token)
            emit(token)
        }.transformLatest {
            emitAll(
                localAuthenticationDataSource.observeToken().filterNotNull()
            )
        }
    }

    /** Emits null when there is no stored token to revoke. */
    override fun revokeToken(): Flow<Unit?> {
        // This runs for each value the store emits. Each stored token is revoked remotely before
        // it is deleted locally, so if the remote call throws, the token stays stored.
        return localAuthenticationDataSource.observeToken().map { localToken ->
            localToken?.let { token ->
                // revoke token
                remoteAuthenticationDataSource.revokeToken(
                    refreshToken = token.refreshToken
                )

                // delete token
                localAuthenticationDataSource.deleteToken()
            }
        }
    }

    override fun observeToken(): Flow<OAuth2Token?> {
        return localAuthenticationDataSource.observeToken()
    }
}

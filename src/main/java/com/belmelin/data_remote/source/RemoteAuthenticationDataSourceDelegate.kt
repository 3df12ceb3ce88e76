/*
 * Refreshes and revokes OAuth2 tokens through OAuth2Service by sending the refresh token and
 * client credentials as a parameter map. Every failure leaves as
 * UseCaseException.AuthenticationException. A successful refresh is mapped to the domain
 * OAuth2Token, stamped with the local creation time.
 */
package com.belmelin.data_remote.source

import com.belmelin.data_remote.networking.authentication.GrantType
import com.belmelin.data_remote.networking.authentication.OAuth2ClientCredential
import com.belmelin.data_remote.networking.authentication.OAuth2Service
import com.belmelin.data_remote.networking.authentication.OAuth2TokenResponse
import com.belmelin.data_remote.networking.exception.mapToApiException
import com.belmelin.data_remote.utils.HttpStatusCode
import com.belmelin.data_repository.data_source.remote.RemoteAuthenticationDataSource
import com.belmelin.domain.entity.UseCaseException
import com.belmelin.domain.entity.authentication.OAuth2Token
import com.belmelin.domain.entity.authentication.TokenType
import com.belmelin.domain.exception.RefreshTokenFailedException

import java.time.Instant
import java.util.Date

import retrofit2.HttpException

class RemoteAuthenticationDataSourceDelegate(
    private val oAuth2Service: OAuth2Service
) : RemoteAuthenticationDataSource {

    override suspend fun refreshToken(refreshToken: String): OAuth2Token {
        val parameter = mapOf(
            "refresh_token" to refreshToken,
            "grant_type" to GrantType.REFRESH_TOKEN.value,
            "client_id" to OAuth2ClientCredential.ID.value,
            "client_secret" to OAuth2ClientCredential.SECRET.value
        )
        return try {
            oAuth2Service.refreshToken(parameter).mapToOAuth2Token()
        } catch (exception: HttpException) {
            val apiException = exception.mapToApiException()
            // A 400 from the token endpoint is reported as RefreshTokenFailedException with an
            // empty message, which tells a rejected refresh token apart from other API errors; any
            // other status keeps the mapped ApiException as the cause.
            if (apiException.code == HttpStatusCode.BAD_REQUEST.code) {
                throw UseCaseException.AuthenticationException(
                    RefreshTokenFailedException("")
                )
            } else {
                throw UseCaseException.AuthenticationException(apiException)
            }
        } catch (exception: Exception) {
            // Catches non-HTTP failures, such as network or parsing errors; the exceptions thrown
            // inside the HttpException branch are not caught here, because a throw in one catch
            // block skips its sibling catches.
            throw UseCaseException.AuthenticationException(exception)
        }
    }

    /**
     * Unlike refresh, this sends no grant_type and wraps every failure, HTTP or not, the same way,
     * with no status-specific case.
     */
    override suspend fun revokeToken(refreshToken: String) {
        val parameter = mapOf(
            "refresh_token" to refreshToken,
            "client_id" to OAuth2ClientCredential.ID.value,
            "client_secret" to OAuth2ClientCredential.SECRET.value
        )
        try {
            oAuth2Service.revokeToken(parameter)
        } catch (exception: Exception) {
            throw UseCaseException.AuthenticationException(exception)
        }
    }

    companion object {
        /**
         * createdAt comes from the device clock at mapping time; the response carries only the
         * relative expiresIn, so this stamp is its reference point.
         */
        fun OAuth2TokenResponse.mapToOAuth2Token(): OAuth2Token {
            return OAuth2Token(
                accessToken = this.accessToken,
                tokenType = TokenType.fromValue(this.tokenType),
                expiresIn = this.expiresIn,
                refreshToken = this.refreshToken,
                scope = this.scope,
                createdAt = Date.from(Instant.now())
            )
        }
    }
}

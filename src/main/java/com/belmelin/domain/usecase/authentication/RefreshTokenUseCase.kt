/*
 * Turns the repository's token refresh into a Response flow. When refreshing fails because of
 * RefreshTokenFailedException, it first sends a LogOut app event and then rethrows. Any other
 * error is rethrown unchanged.
 */
package com.belmelin.domain.usecase.authentication

import com.belmelin.domain.entity.authentication.OAuth2Token
import com.belmelin.domain.entity.global.AppEvent
import com.belmelin.domain.exception.RefreshTokenFailedException
import com.belmelin.domain.repository.AppStateRepository
import com.belmelin.domain.repository.AuthenticationRepository
import com.belmelin.domain.usecase.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class RefreshTokenUseCase constructor(
    configuration: UseCase.Configuration,
    private val authenticationRepository: AuthenticationRepository,
    private val appStateRepository: AppStateRepository,
) : UseCase<RefreshTokenUseCase.Request, RefreshTokenUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> = authenticationRepository.refreshToken(request.refreshToken)
        .catch { e ->
            when (e.cause) {
                is RefreshTokenFailedException -> {
                    appStateRepository.sendAppEvent(AppEvent.LogOut)
                    // Rethrowing after the event means callers still see the failure.
                    throw e
                }
                else -> throw e
            }
        }
        .map { token -> Response(token) }

    data class Request(val refreshToken: String) : UseCase.Request
    data class Response(val token: OAuth2Token?) : UseCase.Response
}

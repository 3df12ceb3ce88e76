/*
 * Exposes the repository's token stream as use-case output by wrapping each token, which may be
 * null, in a Response. The inherited execute adds dispatcher switching and error wrapping.
 */
package com.belmelin.domain.usecase.authentication

import com.belmelin.domain.entity.authentication.OAuth2Token
import com.belmelin.domain.repository.AuthenticationRepository
import com.belmelin.domain.usecase.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveTokenUseCase constructor(
    configuration: Configuration,
    private val authenticationRepository: AuthenticationRepository
) : UseCase<ObserveTokenUseCase.Request, ObserveTokenUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> =
        authenticationRepository.observeToken().map { Response(it) }

    /**
     * The request carries no data, so one shared object serves every call.
     */
    object Request : UseCase.Request
    data class Response(val token: OAuth2Token?) : UseCase.Response
}

/*
 * Wraps the repository's token revocation as a use case whose process flow turns each repository
 * emission into the single Response object.
 */
package com.belmelin.domain.usecase.authentication

import com.belmelin.domain.repository.AuthenticationRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RevokeTokenUseCase(
    configuration: Configuration,
    private val authenticationRepository: AuthenticationRepository,
) : UseCase<RevokeTokenUseCase.Request, RevokeTokenUseCase.Response>(configuration) {

    object Request : UseCase.Request

    object Response : UseCase.Response

    override fun process(request: Request): Flow<Response> {
        // Callers see only that revocation emitted, not its value; an empty repository flow yields
        // no Response.
        return authenticationRepository.revokeToken().map { Response }
    }
}

/*
 * Exposes the repository's introWasShown flow through a non-suspending use case, wrapping each
 * emitted Boolean in a Response that collectors can read.
 */
package com.belmelin.domain.usecase.intro

import com.belmelin.domain.repository.AppStateRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IntroWasShownUseCase(
    configuration: UseCase.Configuration,
    private val repository: AppStateRepository
) : UseCase<IntroWasShownUseCase.Request, IntroWasShownUseCase.Response>(configuration) {

    /**
     * This override is not suspend, unlike the two other intro use cases, so the repository flow
     * is obtained without suspending.
     */
    internal override fun process(request: Request): Flow<Response> {
        val repositoryFlow = repository.introWasShown()

        return repositoryFlow.map {
            // Both true and false pass through unchanged, one Response for each value the
            // repository emits.
            Response(introWasShown = it)
        }
    }

    object Request : UseCase.Request

    data class Response(
        val introWasShown: Boolean
    ) : UseCase.Response
}

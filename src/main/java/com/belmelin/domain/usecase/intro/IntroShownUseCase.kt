/*
 * Wraps the repository's introShown call in a suspending use case and turns each value it emits
 * into the singleton Response.
 */
package com.belmelin.domain.usecase.intro

import com.belmelin.domain.repository.AppStateRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IntroShownUseCase(
    configuration: SuspendedUseCase.Configuration,
    private val repository: AppStateRepository
) : SuspendedUseCase<IntroShownUseCase.Request, IntroShownUseCase.Response>(configuration) {

    internal override suspend fun process(request: Request): Flow<Response> {
        val repositoryFlow = repository.introShown()

        // The emitted value is dropped, so collectors learn only that an emission happened, and an
        // empty repository flow produces no Response.
        return repositoryFlow.map {
            Response
        }
    }

    object Request : SuspendedUseCase.Request

    object Response : SuspendedUseCase.Response
}

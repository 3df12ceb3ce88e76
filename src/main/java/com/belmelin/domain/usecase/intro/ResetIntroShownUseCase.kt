/*
 * Runs the repository's resetIntroShown call inside a suspending use case and maps each emission
 * to the singleton Response, which carries no payload.
 */
package com.belmelin.domain.usecase.intro

import com.belmelin.domain.repository.AppStateRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ResetIntroShownUseCase(
    configuration: SuspendedUseCase.Configuration,
    private val repository: AppStateRepository
) : SuspendedUseCase<ResetIntroShownUseCase.Request, ResetIntroShownUseCase.Response>(configuration) {

    internal override suspend fun process(request: Request): Flow<Response> {
        val repositoryFlow = repository.resetIntroShown()

        // Map emits once per upstream value, so an empty repository flow yields no Response at
        // all.
        return repositoryFlow.map {
            Response
        }
    }

    object Request : SuspendedUseCase.Request

    object Response : SuspendedUseCase.Response
}

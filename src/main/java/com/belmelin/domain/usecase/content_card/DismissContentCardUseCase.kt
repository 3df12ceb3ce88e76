/*
 * Dismisses one content card as a suspending use case. process returns a cold flow that, once
 * collected, runs the repository's dismiss flow to completion and then emits one Response.
 */
package com.belmelin.domain.usecase.content_card

import com.belmelin.domain.entity.content_card.ContentCard
import com.belmelin.domain.repository.ContentCardRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class DismissContentCardUseCase(
    configuration: Configuration,
    private val contentCardRepository: ContentCardRepository
) : SuspendedUseCase<DismissContentCardUseCase.Request, DismissContentCardUseCase.Response>(
    configuration
) {

    data class Request(val contentCard: ContentCard) : SuspendedUseCase.Request

    object Response : SuspendedUseCase.Response

    override suspend fun process(request: Request): Flow<Response> {
        return flow {
            // collect() discards the dismiss values but waits for that flow to finish, so Response
            // comes only afterwards; an exception there stops the emission.
            contentCardRepository.dismissContentCard(request.contentCard).collect()
            emit(Response)
        }
    }
}

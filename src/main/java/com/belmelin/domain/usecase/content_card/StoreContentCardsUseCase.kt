/*
 * Saves a given card list in a cold flow, so storeCards runs only once the returned flow is
 * collected, and then emits the parameterless Response.
 */
package com.belmelin.domain.usecase.content_card

import com.belmelin.domain.entity.content_card.ContentCard
import com.belmelin.domain.repository.ContentCardRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Stores the provided content cards in the repository.
 */
class StoreContentCardsUseCase(
    configuration: UseCase.Configuration,
    private val contentCardRepository: ContentCardRepository
) : UseCase<StoreContentCardsUseCase.Request, StoreContentCardsUseCase.Response>(configuration) {

    data class Request(
        val contentCards: List<ContentCard>
    ) : UseCase.Request

    object Response : UseCase.Response

    override fun process(request: Request): Flow<Response> = flow {
        contentCardRepository.storeCards(contentCards = request.contentCards)
        // Emitted only after storeCards returns; if it throws, the exception reaches the collector
        // and nothing is emitted.
        emit(Response)
    }
}

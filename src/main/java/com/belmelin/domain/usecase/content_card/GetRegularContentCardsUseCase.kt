/*
 * Wraps each list the repository's observeContentCards flow emits in a Response, so collectors get
 * a fresh filtered list on every emission rather than a single snapshot; Request is a
 * parameterless object.
 */
package com.belmelin.domain.usecase.content_card

import com.belmelin.domain.entity.content_card.ContentCard
import com.belmelin.domain.repository.ContentCardRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Returns non-popup content cards from the repository.
 *
 * - Observes the repository's cards.
 * - Filters out popup cards.
 */
class GetRegularContentCardsUseCase(
    configuration: UseCase.Configuration,
    private val contentCardRepository: ContentCardRepository
) : UseCase<GetRegularContentCardsUseCase.Request, GetRegularContentCardsUseCase.Response>(configuration) {

    data class Response(
        val contentCards: List<ContentCard>
    ) : UseCase.Response

    object Request : UseCase.Request

    override fun process(request: Request): Flow<Response> {
        // Filtering runs on each emission, and an empty list or one holding only popup cards still
        // produces a Response with an empty list rather than being skipped.
        return contentCardRepository.observeContentCards()
            .map { cards ->
                cards.filter { card -> !card.isPopupCard() }
            }
            .map { filteredCards ->
                Response(contentCards = filteredCards)
            }
    }
}

/*
 * Chooses the content card to show as a popup, recomputing on each card list the repository emits
 * and giving null when there is no popup card or the chosen one is dismissed.
 */
package com.belmelin.domain.usecase.content_card

import com.belmelin.domain.entity.content_card.ContentCard
import com.belmelin.domain.repository.ContentCardRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GetPopupContentCardUseCase(
    configuration: Configuration,
    private val contentCardRepository: ContentCardRepository
) : UseCase<GetPopupContentCardUseCase.Request, GetPopupContentCardUseCase.Response>(configuration) {

    object Request : UseCase.Request

    data class Response(val contentCard: ContentCard?) : UseCase.Response

    override fun process(request: Request): Flow<Response> {
        // Reversing makes the last popup card win: for [A popup, B, C popup], C is chosen.
        return contentCardRepository.observeContentCards().map { contentCards ->
            val card = contentCards.reversed().firstOrNull { it.isPopupCard() }
            when {
                card == null -> Response(contentCard = null)
                // Reads only the first dismissed value; a dismissed card gives null, with no
                // fallback to an earlier popup card.
                contentCardRepository.contentCardIsDismissed(card).first() -> Response(contentCard = null)
                else -> Response(contentCard = card)
            }
        }
    }
}

package com.belmelin.domain.repository

import com.belmelin.domain.entity.content_card.ContentCard
import kotlinx.coroutines.flow.Flow

/**
 * Dismissal is tracked per card. dismissContentCard writes it and contentCardIsDismissed reads it
 * back. storeCards is not suspending and returns nothing, so callers get no success signal from
 * it.
 */
interface ContentCardRepository {

    /**
     * This method is meant to update the state of a content card
     * as dismissed.
     *
     * @param contentCard a [ContentCard] representing the
     * dismissed card.
     * @return a [Flow] with [Boolean] true if the card was
     * successfully dismissed, false otherwise.
     */
    suspend fun dismissContentCard(contentCard: ContentCard): Flow<Boolean>

    /**
     * This method is meant to check if the state of a
     * [ContentCard] is dismissed.
     *
     * @param contentCard: a [ContentCard].
     * @return a [Flow] with a [Boolean]. True if the card is dismissed,
     * false otherwise.
     */
    fun contentCardIsDismissed(contentCard: ContentCard): Flow<Boolean>

    /**
     * This method is meant to store content cards.
     *
     * @param contentCards a [List] of [ContentCard].
     */
    fun storeCards(contentCards: List<ContentCard>)

    /**
     * This method is meant to observe the stored content cards.
     *
     * @return a [Flow] of [List] of [ContentCard].
     */
    fun observeContentCards(): Flow<List<ContentCard>>
}

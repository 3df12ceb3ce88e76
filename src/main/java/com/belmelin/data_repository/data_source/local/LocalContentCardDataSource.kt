package com.belmelin.data_repository.data_source.local

import com.belmelin.domain.entity.content_card.ContentCard
import kotlinx.coroutines.flow.Flow

/**
 * Both methods take a whole ContentCard; there is no way to dismiss or query by card ID alone.
 */
interface LocalContentCardDataSource {

    /**
     * Dismiss a content card
     *
     * @param contentCard Content card to dismiss
     */
    suspend fun dismissContentCard(contentCard: ContentCard)

    /**
     * Observe whether a certain content card was dismissed
     *
     * @param contentCard Content card to check
     */
    fun contentCardIsDismissed(contentCard: ContentCard): Flow<Boolean>
}

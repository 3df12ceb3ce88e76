/*
 * Keeps loaded content cards in memory and tracks dismissed cards through a local data source.
 * storeCards replaces the whole list held in a state flow, and observers receive it as the current
 * value. Dismissing a card records it locally and then hands over to that card's dismissed-state
 * stream.
 */
package com.belmelin.data_repository.repository

import com.belmelin.data_repository.data_source.local.LocalContentCardDataSource
import com.belmelin.domain.entity.content_card.ContentCard
import com.belmelin.domain.repository.ContentCardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class ContentCardRepositoryDelegate(
    private val localContentCardDataSource: LocalContentCardDataSource
) : ContentCardRepository {

    /** In memory storage for loaded content cards. */
    private val _contentCardFlow: MutableStateFlow<List<ContentCard>> =
        MutableStateFlow(emptyList())

    /**
     * Replaces the list rather than merging into it. A StateFlow skips the update when the new
     * list equals the current one.
     */
    override fun storeCards(contentCards: List<ContentCard>) {
        _contentCardFlow.value = contentCards
    }

    override fun observeContentCards(): Flow<List<ContentCard>> {
        // Read-only view, so observers can't change the stored list.
        return _contentCardFlow.asStateFlow()
    }

    /**
     * Cold flow: the card is only dismissed once it is collected. The true emitted after the local
     * write is dropped, and the caller receives values from contentCardIsDismissed instead.
     */
    override suspend fun dismissContentCard(contentCard: ContentCard): Flow<Boolean> {
        return flow<Boolean> {
            localContentCardDataSource.dismissContentCard(contentCard)
            emit(true)
        }.transformLatest {
            emitAll(
                contentCardIsDismissed(contentCard)
            )
        }
    }

    override fun contentCardIsDismissed(contentCard: ContentCard): Flow<Boolean> {
        return localContentCardDataSource.contentCardIsDismissed(contentCard)
    }
}

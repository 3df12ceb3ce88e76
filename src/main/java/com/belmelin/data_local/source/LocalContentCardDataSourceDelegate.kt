/*
 * Records each card's dismissal as a boolean flag in a Preferences DataStore and exposes that flag
 * as a flow. Both the write and the read build their key from the card's id, so they must share
 * one key format to match.
 */
package com.belmelin.data_local.source

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import com.belmelin.data_repository.data_source.local.LocalContentCardDataSource
import com.belmelin.domain.entity.content_card.ContentCard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalContentCardDataSourceDelegate(
    private val dataStore: DataStore<Preferences>
) : LocalContentCardDataSource {
    override suspend fun dismissContentCard(contentCard: ContentCard) {
        dataStore.edit {
            it[getDismissedKey(contentCard)] = true
        }
    }

    override fun contentCardIsDismissed(contentCard: ContentCard): Flow<Boolean> {
        return dataStore.data.map {
            // A card that was never dismissed has no entry, which reads as false.
            it[getDismissedKey(contentCard)] ?: false
        }
    }

    private fun getDismissedKey(contentCard: ContentCard): Preferences.Key<Boolean> {
        return booleanPreferencesKey("content_card_dismissed_${contentCard.id}")
    }

    companion object
}

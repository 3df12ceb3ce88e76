/*
 * Keeps two boolean app flags, whether the intro was shown and whether notifications are
 * suppressed, in a Preferences DataStore. Reads map the DataStore's data stream and yield false
 * for a key never written. Writes go through edit, and collectors of the matching Flow then
 * receive the new value.
 */
package com.belmelin.data_local.source

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

import com.belmelin.data_repository.data_source.local.LocalAppStateDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalAppStateDataSourceDelegate(
    private val dataStore: DataStore<Preferences>,
) : LocalAppStateDataSource {
    override fun introWasShown(): Flow<Boolean> = dataStore.data.map { stored ->
        stored[KEY_INTRO_SHOWN] ?: false
    }

    override suspend fun introShown() {
        dataStore.edit { stored ->
            stored[KEY_INTRO_SHOWN] = true
        }
    }

    /**
     * Writes an explicit false instead of removing the key; reads treat both the same.
     */
    override suspend fun resetIntroShown() {
        dataStore.edit { stored ->
            stored[KEY_INTRO_SHOWN] = false
        }
    }

    override fun notificationsSuppressed(): Flow<Boolean> = dataStore.data.map { stored ->
        stored[KEY_SUPPRESS_NOTIFICATIONS] ?: false
    }

    override suspend fun suppressNotifications(suppress: Boolean) {
        dataStore.edit { stored ->
            stored[KEY_SUPPRESS_NOTIFICATIONS] = suppress
        }
    }

    companion object {
        /**
         * These names are the stored identifiers, so renaming one makes earlier saved values read
         * as false.
         */
        private val KEY_INTRO_SHOWN: Preferences.Key<Boolean> = booleanPreferencesKey(name = "intro_shown")
        private val KEY_SUPPRESS_NOTIFICATIONS: Preferences.Key<Boolean> = booleanPreferencesKey(name = "suppress_notifications")
    }
}

package com.belmelin.data_repository.data_source.local

import kotlinx.coroutines.flow.Flow

/**
 * Writes are suspending calls, while reads return flows that callers collect rather than single
 * values.
 */
interface LocalAppStateDataSource {

    /**
     * Set intro as shown
     */
    suspend fun introShown()

    /**
     * Return whether intro was shown
     */
    fun introWasShown(): Flow<Boolean>

    /**
     * Reset intro shown flag
     */
    suspend fun resetIntroShown()

    /**
     * Suppress notifications
     *
     * @param suppress True if the app should not receive notifications
     */
    suspend fun suppressNotifications(suppress: Boolean)

    /**
     * Get the notification suppression flag
     */
    fun notificationsSuppressed(): Flow<Boolean>
}

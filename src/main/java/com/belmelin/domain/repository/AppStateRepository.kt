package com.belmelin.domain.repository

import com.belmelin.domain.entity.global.AppEvent
import kotlinx.coroutines.flow.Flow

/**
 * Intro state has two scopes: introShown covers past sessions plus a manual replay in this
 * session, while introWasShown covers only the current session. resetIntroShown and introShown
 * both return the resulting intro state as a Flow.
 */
interface AppStateRepository {

    /**
     * This method is meant to check if the app intro has been shown.
     *
     * @return a [Flow] with a [Boolean]. The Flow value is true either if the intro has
     * been already shown (during another session) or during this same session the user manually
     * chose to show the intro again.
     */
    suspend fun introShown(): Flow<Boolean>

    /**
     * This method is meant to check if the app intro was shown at any time during the current
     * session.
     *
     * @return a [Flow] with a [Boolean].
     */
    fun introWasShown(): Flow<Boolean>

    /**
     * This method is meant to get the current status of notifications preference within the app.
     *
     * @return a [Flow] with a [Boolean]. True if notifications are suppressed, false otherwise.
     */
    fun notificationsSuppressed(): Flow<Boolean>

    /**
     * This method is meant to reset the intro state to false (still shown, but treat as an
     * initial launch).
     *
     * @return a [Flow] with a [Boolean], the intro state.
     */
    suspend fun resetIntroShown(): Flow<Boolean>

    /**
     * This method is meant to propagate an [AppEvent] to its subscribers.
     *
     * @return a [Unit].
     */
    suspend fun sendAppEvent(event: AppEvent)

    /**
     * This method is meant to enable or disable push notifications.
     *
     * @return a [Unit].
     */
    suspend fun suppressNotifications(suppress: Boolean)

    /**
     * This method is meant to get a [Flow] of [AppEvent].
     *
     * @return a [Flow] of [AppEvent].
     */
    fun observeAppEvents(): Flow<AppEvent>
}

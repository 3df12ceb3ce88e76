/*
 * Serves app-state data by forwarding the intro-shown flag and notification suppression to a local
 * data source, and carries app-wide events on an in-memory shared flow. The intro setters run the
 * local write inside a flow, then use flatMapLatest to switch to the stored flag, so callers see
 * the saved value and not the placeholder value.
 */
package com.belmelin.data_repository.repository

import com.belmelin.data_repository.data_source.local.LocalAppStateDataSource
import com.belmelin.domain.entity.global.AppEvent
import com.belmelin.domain.repository.AppStateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

internal class AppStateRepositoryDelegate(
    private val localAppStateDataSource: LocalAppStateDataSource
) : AppStateRepository {

    /**
     * With no replay or buffer, events sent while nothing collects are dropped, and emit suspends
     * until every current collector takes the event.
     */
    private val _appEvent = MutableSharedFlow<AppEvent>()

    override fun introWasShown(): Flow<Boolean> {
        return localAppStateDataSource.introWasShown()
    }

    override suspend fun introShown(): Flow<Boolean> {
        // The write runs only when the returned flow is collected; the emitted true only triggers
        // the switch to introWasShown().
        return flow {
            localAppStateDataSource.introShown()
            emit(true)
        }.flatMapLatest { introWasShown() }
    }

    override suspend fun resetIntroShown(): Flow<Boolean> {
        // As in introShown(), the emitted false is discarded in favour of the stored flag.
        return flow {
            localAppStateDataSource.resetIntroShown()
            emit(false)
        }.flatMapLatest { introWasShown() }
    }

    override fun observeAppEvents(): Flow<AppEvent> = _appEvent.asSharedFlow()
    override suspend fun sendAppEvent(event: AppEvent) = _appEvent.emit(event)

    override fun notificationsSuppressed(): Flow<Boolean> {
        return localAppStateDataSource.notificationsSuppressed()
    }

    override suspend fun suppressNotifications(suppress: Boolean) {
        localAppStateDataSource.suppressNotifications(suppress)
    }
}

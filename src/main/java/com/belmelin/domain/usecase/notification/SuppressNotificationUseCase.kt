/*
 * Writes the requested suppression flag to the repository, then streams the repository's flag as
 * responses. The write and a single emit run first; transformLatest turns that emit into
 * collection of the repository flow.
 */
package com.belmelin.domain.usecase.notification

import com.belmelin.domain.repository.AppStateRepository
import com.belmelin.domain.usecase.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class SuppressNotificationUseCase(
  configuration: UseCase.Configuration,
  private val repository: AppStateRepository
) : UseCase<SuppressNotificationUseCase.Request, SuppressNotificationUseCase.Response>(configuration) {

  override fun process(request: Request): Flow<Response> =
    flow {
      repository.suppressNotifications(request.suppress)
      // This response is not passed downstream; the transformLatest block emits the repository's
      // values instead.
      emit(Response(request.suppress))
    }.transformLatest {
      // after storing the value, keep following the repository's current state
      emitAll(repository.notificationsSuppressed().map { Response(it) })
    }

  data class Request(val suppress: Boolean) : UseCase.Request
  data class Response(val suppressed: Boolean) : UseCase.Response
}

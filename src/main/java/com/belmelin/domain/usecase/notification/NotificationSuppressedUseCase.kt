/*
 * Streams the repository's notification-suppression flag, wrapping each emitted Boolean in a
 * Response; process ignores its request, which carries no data.
 */
package com.belmelin.domain.usecase.notification

import com.belmelin.domain.repository.AppStateRepository
import com.belmelin.domain.usecase.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NotificationSuppressedUseCase(
  configuration: UseCase.Configuration,
  private val repository: AppStateRepository
) : UseCase<NotificationSuppressedUseCase.Request, NotificationSuppressedUseCase.Response>(configuration) {

  override fun process(request: Request): Flow<Response> =
    repository.notificationsSuppressed()
      .map { suppressed -> Response(suppressed) }

  /**
   * Having no fields, Request is a single object shared by every call.
   */
  object Request : UseCase.Request

  data class Response(val suppressed: Boolean) : UseCase.Response
}

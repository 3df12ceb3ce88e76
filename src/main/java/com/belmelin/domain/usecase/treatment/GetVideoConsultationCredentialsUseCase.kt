/*
 * Streams video consultation data for a TAN code: each session from the repository becomes one or
 * more responses. The room is fetched only while the session is in progress. transformLatest lets
 * a newer session cancel the room stream started for the previous one.
 */
package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.entity.treatment.VideoConsultationRoom
import com.belmelin.domain.entity.treatment.VideoConsultationSession
import com.belmelin.domain.entity.treatment.VideoConsultationStatus
import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 *
 * Use case which provides data to set up and run a video consultation session.
 *
 */
class GetVideoConsultationCredentialsUseCase(
	configuration: SuspendedUseCase.Configuration,
	private val treatmentRepository: TreatmentRepository,
) : SuspendedUseCase<GetVideoConsultationCredentialsUseCase.Request, GetVideoConsultationCredentialsUseCase.Response>(configuration) {

	/**
	 * The same tanCode drives both repository calls, so the room always belongs to the session it
	 * is paired with.
	 */
	override suspend fun process(request: Request): Flow<Response> =
		treatmentRepository.retrieveVideoCallSessionCredentials(
			tanCode = request.tanCode,
			consentGiven = request.consentGiven,
		).transformLatest { session: VideoConsultationSession ->
			emitAll(
				if (session.status != VideoConsultationStatus.IN_PROGRESS) {
					// Any status other than IN_PROGRESS yields one response with a null room, and
					// the room repository is not queried.
					flow { emit(Response(session, null)) }
				} else {
					// Each room emitted becomes its own response with the same session, until a
					// newer session replaces this flow.
					treatmentRepository.retrieveVideoConsultationRoom(
						tanCode = request.tanCode,
					).map { room ->
						Response(session, room)
					}
				}
			)
		}

	data class Request(
		val tanCode: String,
		val consentGiven: Boolean,
	) : SuspendedUseCase.Request

	/**
	 * videoConsultationRoom is non-null only when the paired session's status was IN_PROGRESS.
	 */
	data class Response(
		val videoConsultationSession: VideoConsultationSession,
		val videoConsultationRoom: VideoConsultationRoom?,
	) : SuspendedUseCase.Response
}

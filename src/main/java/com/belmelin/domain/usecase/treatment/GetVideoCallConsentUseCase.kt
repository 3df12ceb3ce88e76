/*
 * Turns the repository's stream of video-call consent into one Response per emitted value. The
 * request holds no data, so one object serves every call, and the returned flow completes when the
 * repository's flow completes.
 */
package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetVideoCallConsentUseCase(
    configuration: Configuration,
    private val treatmentRepository: TreatmentRepository
) : UseCase<GetVideoCallConsentUseCase.Request, GetVideoCallConsentUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        // A consent that was never stored reads as not given.
        return treatmentRepository.observeVideoCallConsent()
            .map { Response(it ?: false) }
    }

    object Request : UseCase.Request

    data class Response(
        val consentGiven: Boolean
    ) : UseCase.Response
}

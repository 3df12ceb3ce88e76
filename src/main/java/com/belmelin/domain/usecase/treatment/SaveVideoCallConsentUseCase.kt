/*
 * Saves the user's video call consent through the repository as a suspending use case, passing the
 * Boolean from the Request and turning each repository emission into the data-free Response
 * object.
 */
package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SaveVideoCallConsentUseCase(
    configuration: SuspendedUseCase.Configuration,
    private val treatmentRepository: TreatmentRepository
) : SuspendedUseCase<SaveVideoCallConsentUseCase.Request, SaveVideoCallConsentUseCase.Response>(configuration) {

    internal override suspend fun process(request: Request): Flow<Response> {
        return treatmentRepository
            .saveVideoCallConsent(request.consentGiven)
            .map { Response }
    }

    data class Request(
        val consentGiven: Boolean
    ) : SuspendedUseCase.Request

    object Response : SuspendedUseCase.Response
}

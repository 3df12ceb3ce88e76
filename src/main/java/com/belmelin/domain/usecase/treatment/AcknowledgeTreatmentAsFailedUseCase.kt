/*
 * Acknowledges a treatment as failed through the repository's flow. Each value that flow emits
 * becomes the shared Response object, so collectors learn that a step finished but get no data.
 */
package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AcknowledgeTreatmentAsFailedUseCase(
    configuration: SuspendedUseCase.Configuration,
    private val treatmentRepository: TreatmentRepository
): SuspendedUseCase<AcknowledgeTreatmentAsFailedUseCase.Request, AcknowledgeTreatmentAsFailedUseCase.Response>(configuration) {

    override suspend fun process(request: Request): Flow<SuspendedUseCase.Response> =
        treatmentRepository.acknowledgeTreatmentAsFailed(request.treatmentId).map {
            // The repository's value is dropped. Three upstream emissions give three identical
            // Response emissions.
            Response
        }

    data class Request(val treatmentId: Long): SuspendedUseCase.Request


    object Response: SuspendedUseCase.Response
}

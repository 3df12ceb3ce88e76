/*
 * Marks a treatment as completed through the repository, then calls patientCompletesVideoCall with
 * the external id before emitting the singleton Response. This happens once for each value the
 * completion flow emits. Request carries both ids, because each repository call needs a different
 * one.
 */
package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MarkTreatmentAsCompletedUseCase(
    configuration: Configuration,
    private val treatmentRepository: TreatmentRepository
) : SuspendedUseCase<MarkTreatmentAsCompletedUseCase.Request, MarkTreatmentAsCompletedUseCase.Response>(configuration) {

    override suspend fun process(request: Request): Flow<Response> {
        return treatmentRepository.markTreatmentAsCompleted(request.treatmentId)
            .map {
                // This call sits inside map, so it runs only after markTreatmentAsCompleted emits,
                // and again on every emission. If it throws, the returned flow fails instead of
                // emitting Response.
                treatmentRepository.patientCompletesVideoCall(request.externalId)
                Response
            }
    }

    data class Request(
        val treatmentId: Long,
        val externalId: String
    ) : SuspendedUseCase.Request

    object Response : SuspendedUseCase.Response
}

/*
 * Completes the treatment named by the request through the treatment repository and reports back
 * with Responses that carry no data. Because Response holds nothing it is an object, so callers
 * can only count emissions, not read results from them.
 */
package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LeaveVideoCallUseCase(
    configuration: Configuration,
    private val treatmentRepository: TreatmentRepository
) : UseCase<LeaveVideoCallUseCase.Request, LeaveVideoCallUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        // Leaving marks the treatment as completed; each value the completion flow emits becomes
        // one Response.
        return treatmentRepository.markTreatmentAsCompleted(request.treatmentId)
            .map { Response }
    }

    data class Request(
        val treatmentId: Long
    ) : UseCase.Request

    object Response : UseCase.Response
}

/*
 * Cancels a treatment by id and passes on the repository's lifecycle result. Each
 * TreatmentLifecycleState the repository flow emits is wrapped in its own Response, so a collector
 * sees every state in the order it arrives.
 */
package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CancelTreatmentUseCase(
    configuration: SuspendedUseCase.Configuration,
    private val treatmentRepository: TreatmentRepository
): SuspendedUseCase<CancelTreatmentUseCase.Request, CancelTreatmentUseCase.Response>(configuration) {

    override suspend fun process(request: Request): Flow<SuspendedUseCase.Response> =
        treatmentRepository.cancelTreatment(request.treatmentId).map {
            Response(it)
        }

    data class Request(val treatmentId: Long): SuspendedUseCase.Request

    /**
     * Holds the state exactly as the repository emitted it. Nothing here checks which state it is.
     */
    data class Response(val treatmentLifecycleState: TreatmentLifecycleState): SuspendedUseCase.Response
}

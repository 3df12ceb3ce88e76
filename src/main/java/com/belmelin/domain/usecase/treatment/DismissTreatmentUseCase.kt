/*
 * Dismisses a treatment with a direct repository call inside a cold flow builder, then emits a
 * single Response once that call returns.
 */
package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DismissTreatmentUseCase(
    configuration: SuspendedUseCase.Configuration,
    private val treatmentRepository: TreatmentRepository
): SuspendedUseCase<DismissTreatmentUseCase.Request, DismissTreatmentUseCase.Response>(configuration) {

    override suspend fun process(request: Request): Flow<SuspendedUseCase.Response> = flow {

        // This runs only when the flow is collected. If it throws, the exception reaches the
        // collector and no Response is emitted.
        treatmentRepository.dismissTreatment(request.treatmentId)

        emit(Response)
    }


    data class Request(val treatmentId: Long): SuspendedUseCase.Request


    object Response: SuspendedUseCase.Response
}

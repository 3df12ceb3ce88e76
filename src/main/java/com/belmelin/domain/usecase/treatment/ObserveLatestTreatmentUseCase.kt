/*
 * Streams the latest treatment from the repository and wraps each emitted value in a Response,
 * including null. Request has no fields, so the output depends only on the repository flow.
 */
package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveLatestTreatmentUseCase(
    configuration: Configuration,
    private val treatmentRepository: TreatmentRepository
) : UseCase<ObserveLatestTreatmentUseCase.Request, ObserveLatestTreatmentUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        // The flow is typed as nullable, so null emissions pass through and are not filtered.
        // Subscribers receive them as a Response whose treatment is null.
        val treatmentFlow: Flow<Treatment?> = treatmentRepository.observeLatestTreatment()

        return treatmentFlow.map { treatment ->
            Response(treatment)
        }
    }

    object Request : UseCase.Request

    data class Response(
        val treatment: Treatment?
    ) : UseCase.Response
}

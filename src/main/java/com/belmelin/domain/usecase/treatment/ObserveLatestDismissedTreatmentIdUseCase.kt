/*
 * Streams the repository's latest dismissed treatment id, wrapping each emitted id in a Response.
 * Request has no fields, so callers pass the Request object itself.
 */
package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveLatestDismissedTreatmentIdUseCase(
    configuration: Configuration,
    private val treatmentRepository: TreatmentRepository
) : UseCase<ObserveLatestDismissedTreatmentIdUseCase.Request, ObserveLatestDismissedTreatmentIdUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        // map is lazy, so the repository stream is not collected until a caller collects the
        // returned flow.
        return treatmentRepository.observeLatestDismissedTreatment()
            .map { Response(it) }
    }

    object Request : UseCase.Request

    /**
     * treatmentId is a non-null Long, so the repository flow must emit Long values for
     * Response(it) to compile.
     */
    data class Response(
        val treatmentId: Long
    ) : UseCase.Response
}

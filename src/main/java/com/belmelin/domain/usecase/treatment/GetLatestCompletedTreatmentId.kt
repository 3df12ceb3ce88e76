/*
 * Streams the ID of the latest completed treatment. Each ID the repository emits, repeats
 * included, becomes one Response, and the request carries no data, so it is a single object.
 */
package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetLatestCompletedTreatmentId(
    configuration: Configuration,
    private val treatmentRepository: TreatmentRepository
) : UseCase<GetLatestCompletedTreatmentId.Request, GetLatestCompletedTreatmentId.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        return treatmentRepository.observeLatestCompletedTreatmentId()
            .map { Response(it) }
    }

    object Request : UseCase.Request

    data class Response(
        val treatmentId: Long
    ) : UseCase.Response
}

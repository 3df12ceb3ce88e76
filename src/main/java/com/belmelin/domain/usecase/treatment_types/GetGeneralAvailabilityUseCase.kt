/*
 * Passes the repository's availability-overview flow to callers, wrapping each emitted overview in
 * a Response; the request carries no data, so one shared Request object serves every call.
 */
package com.belmelin.domain.usecase.treatment_types

import com.belmelin.domain.entity.treatment_type.AvailabilityOverview
import com.belmelin.domain.repository.TreatmentTypeRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetGeneralAvailabilityUseCase(
    configuration: UseCase.Configuration,
    private val treatmentTypeRepository: TreatmentTypeRepository
) : UseCase<GetGeneralAvailabilityUseCase.Request, GetGeneralAvailabilityUseCase.Response>(configuration) {
    override fun process(request: Request): Flow<Response> {
        // map adds no filtering or delay, so there is one Response per overview the repository
        // emits.
        return treatmentTypeRepository.retrieveAvailabilityOverview().map { Response( it) }
    }

    object Request : UseCase.Request
    data class Response(
        val availability: AvailabilityOverview,
    ) : UseCase.Response
}

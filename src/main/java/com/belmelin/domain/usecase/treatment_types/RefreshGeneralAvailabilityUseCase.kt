/*
 * Wraps the repository's availability overview stream in a use case, turning each emitted overview
 * into a Response.
 */
package com.belmelin.domain.usecase.treatment_types

import com.belmelin.domain.entity.treatment_type.AvailabilityOverview
import com.belmelin.domain.repository.TreatmentTypeRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RefreshGeneralAvailabilityUseCase(
    configuration: UseCase.Configuration,
    private val treatmentTypeRepository: TreatmentTypeRepository,
) : UseCase<RefreshGeneralAvailabilityUseCase.Request, RefreshGeneralAvailabilityUseCase.Response>(
    configuration
) {
    /**
     * Request carries no data, so one shared object serves every call.
     */
    object Request : UseCase.Request

    data class Response(
        val availability: AvailabilityOverview,
    ) : UseCase.Response

    /**
     * Each collection of the returned flow collects the repository's flow, with no caching in
     * between.
     */
    override fun process(request: Request): Flow<Response> =
        treatmentTypeRepository.retrieveAvailabilityOverview().map { Response(availability = it) }
}

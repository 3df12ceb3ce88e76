/*
 * Turns a stream of "catalogue needs updating" flags from the repository into a stream of
 * refreshed treatment-type lists. When the flag changes, any refresh still running is cancelled.
 * Then either the full catalogue and its availabilities are fetched and saved, or only the
 * availabilities are saved. After each save, the stored list is read once and emitted.
 */
package com.belmelin.domain.usecase.treatment_types

import com.belmelin.domain.entity.treatment_type.TreatmentType
import com.belmelin.domain.repository.TreatmentTypeRepository
import com.belmelin.domain.usecase.SuspendedUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class RefreshTreatmentTypesUseCase(
    configuration: SuspendedUseCase.Configuration,
    private val treatmentTypeRepository: TreatmentTypeRepository
) : SuspendedUseCase<RefreshTreatmentTypesUseCase.Request, RefreshTreatmentTypesUseCase.Response>(configuration) {

    object Request : SuspendedUseCase.Request

    data class Response(val treatmentTypes: List<TreatmentType>) : SuspendedUseCase.Response

    override suspend fun process(request: Request): Flow<Response> {
        // distinctUntilChanged stops repeated equal flags from restarting the refresh, and
        // transformLatest cancels the running branch when a new flag value arrives.
        return treatmentTypeRepository.catalogueShouldBeUpdated()
            .distinctUntilChanged()
            .transformLatest { shouldCatalogueBeUpdated ->
                // Reload the whole catalogue when required, otherwise refresh only the availabilities
                if (shouldCatalogueBeUpdated) {
                    emitAll(
                        treatmentTypeRepository.retrieveAllTreatmentTypes()
                            .map { treatmentTypes ->
                                val availabilities =
                                    treatmentTypeRepository.retrieveTreatmentTypeAvailabilities()
                                        .first()
                                treatmentTypeRepository.saveAllTreatmentTypes(treatmentTypes, availabilities)
                                // The Response carries what observeTreatmentTypes yields after
                                // saving, not the fetched list itself.
                                Response(
                                    treatmentTypeRepository.observeTreatmentTypes().first()
                                )
                            }
                    )
                } else {
                    // Each availability emission triggers its own save and Response.
                    emitAll(
                        treatmentTypeRepository.retrieveTreatmentTypeAvailabilities()
                            .map { availabilities ->
                                treatmentTypeRepository.saveTreatmentTypeAvailabilities(availabilities)
                                Response(
                                    treatmentTypeRepository.observeTreatmentTypes().first()
                                )
                            }
                    )
                }
            }
    }

}

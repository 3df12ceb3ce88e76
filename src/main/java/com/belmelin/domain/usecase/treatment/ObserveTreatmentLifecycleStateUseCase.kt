/*
 * Turns the repository's stream of treatment lifecycle states into a use case stream: the
 * configuration goes to the UseCase base class, and process wraps each emitted state in a
 * Response.
 */
package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveTreatmentLifecycleStateUseCase(
    configuration: UseCase.Configuration,
    private val treatmentRepository: TreatmentRepository
) : UseCase<ObserveTreatmentLifecycleStateUseCase.Request, ObserveTreatmentLifecycleStateUseCase.Response>(configuration) {

    /**
     * The Request singleton carries no data, so it is ignored; one Response is produced per state
     * the repository flow emits, for as long as that flow runs.
     */
    internal override fun process(request: Request): Flow<Response> {
        return treatmentRepository
            .observeTreatmentLifecycleState()
            .map { Response(it) }
    }

    object Request : UseCase.Request

    data class Response(
        val treatmentLifecycleState: TreatmentLifecycleState,
    ) : UseCase.Response
}

package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * A use-case implementation of [UseCase] for updating the latest treatment's lifecycle.
 *
 * @param configuration The use-case's configuration required by the base-class.
 * @param treatmentRepository An instance of [TreatmentRepository] for saving/retrieving treatments.
 */
class UpdateAndObserveLatestTreatmentLifecycleStateUseCase constructor(
        configuration: UseCase.Configuration,
        private val treatmentRepository: TreatmentRepository) :
        UseCase<UpdateAndObserveLatestTreatmentLifecycleStateUseCase.Request, UpdateAndObserveLatestTreatmentLifecycleStateUseCase.Response>(configuration) {

    /**
     * Process the current [Request] type to make a result of [Response] be saved on the
     * database and returned.
     *
     * @param request The incoming request of this use-case.
     *
     * @return An instance of [Flow] for [Response]
     */
    override fun process(request: Request) = flow {
        // The result may be null. In that case nothing is saved, but null is still emitted below.
        var currentTreatment = treatmentRepository.retrieveLatestTreatment(null)

        currentTreatment?.let {
            // Writes the retrieved treatment back before observation begins, so the first observed
            // state reflects it.
            treatmentRepository.saveTreatments(listOf(it))
        }

        // Emitted even when null, so observation still starts. Downstream ignores the value
        // itself.
        emit(currentTreatment)
    }.transformLatest {
        // The upstream emits once, after the save, so this observation starts only after the save
        // is done and keeps running.
        emitAll(treatmentRepository.observeTreatmentLifecycleState().map { Response(it) })
    }

    /**
     * A configuration instance of [UseCase.Request] required by [UpdateAndObserveLatestTreatmentLifecycleStateUseCase].
     */
    object Request : UseCase.Request

    /**
     * A configuration instance of [UseCase.Response] required by [UpdateAndObserveLatestTreatmentLifecycleStateUseCase].
     *
     * @property treatmentLifecycleState The current [TreatmentLifecycleState] of the currently
     * active and closest treatment in time.
     */
    data class Response constructor(val treatmentLifecycleState: TreatmentLifecycleState) : UseCase.Response
}

package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

/**
 * A use-case implementation of [SuspendedUseCase] for setting a treatment video call as joined
 * by the patient.
 *
 * @param configuration The use-case's configuration required by the base-class.
 * @param treatmentRepository An instance of [TreatmentRepository] for saving/retrieving treatments.
 */
class SetPatientJoinedCallUseCase constructor(
        configuration: SuspendedUseCase.Configuration,
        private val treatmentRepository: TreatmentRepository) :
        SuspendedUseCase<SetPatientJoinedCallUseCase.Request, SetPatientJoinedCallUseCase.Response>(configuration) {

    /**
     * Process the current [Request] type to make a result of [Response] be saved on the
     * database and returned.
     *
     * @param request The incoming request of this use-case.
     *
     * @return An instance of [Flow] for [Response]
     */
    override suspend fun process(request: Request) = treatmentRepository
            .setPatientJoinedVideoCall(request.consultationId)
            // Only the first value: the stored flag's flow emits again on every later DataStore
            // write (the call's completion too), and each would report the join again.
            .take(1)
            .map {
                // Runs for the stored flag, so the patient join is only reported after the
                // consultation is marked as joined. Whatever that call returns is dropped.
                treatmentRepository.patientJoinsVideoCall(request.tanCode, request.roomId)

                // Every upstream value maps to the same Response object. Collectors learn only
                // that the step finished, not what changed.
                Response
            }

    /**
     * A configuration instance of [SuspendedUseCase.Request] required by [SetPatientJoinedCallUseCase].
     *
     * @property consultationId The unique identifier of the current consultation.
     * @property tanCode The patient's TAN code used for the call.
     * @property roomId The currently active room ID.
     */
    data class Request constructor(
            val consultationId: Long,
            val tanCode: String,
            val roomId: String) : SuspendedUseCase.Request

    /**
     * A configuration instance of [SuspendedUseCase.Response] required by [SetPatientJoinedCallUseCase].
     */
    object Response : SuspendedUseCase.Response
}

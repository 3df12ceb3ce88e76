/*
 * Streams whether the patient has joined the video call of the consultation whose ID the request
 * carries. Each Boolean the repository emits for that ID is wrapped in one Response, and the
 * returned flow completes when the repository's flow completes.
 */
package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetPatientJoinedCallUseCase(
    configuration: Configuration,
    private val treatmentRepository: TreatmentRepository
) : UseCase<GetPatientJoinedCallUseCase.Request, GetPatientJoinedCallUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        return treatmentRepository.patientJoinedVideoCall(request.consultationId)
            .map { Response(it) }
    }

    data class Request(
        val consultationId: Long
    ) : UseCase.Request

    data class Response(
        val patientJoinedCall: Boolean
    ) : UseCase.Response
}

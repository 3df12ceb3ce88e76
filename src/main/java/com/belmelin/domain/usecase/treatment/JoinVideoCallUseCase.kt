/*
 * Starts a video call for a TAN code. It waits for the signed-in patient, asks the treatment
 * repository for a session using the request's patient data where it is present, and emits that
 * single session before the flow completes.
 */
package com.belmelin.domain.usecase.treatment

import com.belmelin.domain.entity.treatment.VideoCallSession
import com.belmelin.domain.repository.PatientRepository
import com.belmelin.domain.repository.TreatmentRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class JoinVideoCallUseCase(
    configuration: Configuration,
    private val treatmentRepository: TreatmentRepository,
    private val patientRepository: PatientRepository
) : UseCase<JoinVideoCallUseCase.Request, JoinVideoCallUseCase.Response>(configuration) {

    /**
     * flow { } is cold, so each collector waits for the patient again and requests a new session.
     */
    override fun process(request: Request): Flow<Response> = flow {
        // The treatment's own patient ID and name are used; the signed-in patient fills in
        // whichever of them the treatment lacks.
        val patient = patientRepository.observePatient().filterNotNull().first()

        // Example: patientId 42 with patientName null sends 42 together with the stored patient's
        // full name.
        val videoCallSession = treatmentRepository.retrieveVideoCallSession(
            tanCode = request.tanCode,
            patientFullName = request.patientName ?: patient.account.fullName,
            patientAccountId = request.patientId ?: patient.id.toLong()
        )

        emit(Response(videoCallSession))
    }

    data class Request(
        val tanCode: String,
        val patientId: Long?,
        val patientName: String?
    ) : UseCase.Request

    data class Response(
        val videoCallSession: VideoCallSession
    ) : UseCase.Response
}

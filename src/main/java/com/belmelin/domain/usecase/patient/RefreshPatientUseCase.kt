package com.belmelin.domain.usecase.patient

import com.belmelin.domain.entity.patient.Patient
import com.belmelin.domain.repository.PatientRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Use Case for refreshing and saving the [Patient] details
 *
 * Usage:
 *
 *      refreshPatientUseCase(Request) {
 *           {} onProgress: ...
 *           {} onEnd: ...
 *           { response -> } onSuccess: ...
 *           { error -> } onFailure: ...
 *      }
 */
class RefreshPatientUseCase internal constructor(
    configuration: SuspendedUseCase.Configuration,
    private val repository: PatientRepository,
) : SuspendedUseCase<RefreshPatientUseCase.Request, RefreshPatientUseCase.Response>(
    configuration
) {

    /**
     * Request object for refreshing the patient.
     */
    object Request : SuspendedUseCase.Request

    /**
     * Response object after refreshing the patient.
     *
     * @param patient - [Patient] that was refreshed and saved
     */
    data class Response(val patient: Patient) : SuspendedUseCase.Response

    /**
     * Every patient the repository flow emits is saved before its Response is emitted, so a
     * subscriber never sees a patient that was not saved. If the save throws, the flow fails and
     * that patient is not emitted.
     */
    internal override suspend fun process(request: Request): Flow<SuspendedUseCase.Response> {
        return repository.retrievePatient()
            .map { patient -> repository.savePatient(patient); Response(patient) }
    }
}

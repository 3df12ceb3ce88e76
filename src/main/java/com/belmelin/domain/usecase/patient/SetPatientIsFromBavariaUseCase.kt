package com.belmelin.domain.usecase.patient

import com.belmelin.domain.repository.PatientRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Stores whether the patient is from Bavaria
 *
 * Usage:
 *
 *      setPatientIsFromBavariaUseCase(Request(isFromBavaria)) {
 *           {} onProgress: ...
 *           {} onEnd: ...
 *           {} onSuccess: ...
 *           { } onFailure: ...
 *      }
 */
class SetPatientIsFromBavariaUseCase internal constructor(
    configuration: SuspendedUseCase.Configuration,
    private val repository: PatientRepository,
) : SuspendedUseCase<SetPatientIsFromBavariaUseCase.Request, SetPatientIsFromBavariaUseCase.Response>(
    configuration
) {

    /**
     * Request object for saving whether the patient is from Bavaria.
     *
     * @param isFromBavaria - Flag for whether the patient is from Bavaria
     */
    data class Request(val isFromBavaria: Boolean) : SuspendedUseCase.Request

    /**
     * Carries no data. Success is signalled only by this singleton being emitted.
     */
    object Response : SuspendedUseCase.Response

    internal override suspend fun process(request: Request): Flow<SuspendedUseCase.Response> {
        // Emits one Response per value from the repository flow. If that flow completes empty, no
        // Response is emitted.
        return repository.setPatientIsFromBavaria(request.isFromBavaria)
            .map { Response }
    }
}

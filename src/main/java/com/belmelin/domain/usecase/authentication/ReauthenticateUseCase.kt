/*
 * Refreshes the session token through RefreshTokenUseCase and then, if a token came back, loads
 * the patient from PatientRepository, stores it, and emits the token with the patient. A failed
 * refresh result is rethrown, so no patient lookup runs. A refresh that succeeds without a token
 * yields a response with both fields null. Because of transformLatest, a newer refresh result
 * cancels any patient lookup still running for an older one.
 */
package com.belmelin.domain.usecase.authentication

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.authentication.OAuth2Token
import com.belmelin.domain.entity.patient.Patient
import com.belmelin.domain.repository.PatientRepository
import com.belmelin.domain.usecase.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class ReauthenticateUseCase constructor(
    configuration: UseCase.Configuration,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val patientRepository: PatientRepository,
) : UseCase<ReauthenticateUseCase.Request, ReauthenticateUseCase.Response>(configuration) {

    override fun process(request: Request): Flow<Response> {
        return refreshTokenUseCase.execute(RefreshTokenUseCase.Request(request.refreshToken))
            .transformLatest { result ->
                when (result) {
                    is UseCaseResult.Error -> throw result.exception
                    is UseCaseResult.Success -> {
                        val token = result.data.token
                        if (token != null) {
                            // Fetch and store the patient; on failure still return the refreshed token
                            emitAll(patientRepository.retrievePatient()
                                .map { patient ->
                                    patientRepository.savePatient(patient)
                                    Response(token, patient)
                                }
                                .catch { emit(Response(token, null)) })
                        } else {
                            // A null token skips the repository entirely.
                            emitAll(flowOf(Response(null, null)))
                        }
                    }
                }
            }
    }

    data class Request(val refreshToken: String) : UseCase.Request
    data class Response(val token: OAuth2Token?, val patient: Patient?) : UseCase.Response
}

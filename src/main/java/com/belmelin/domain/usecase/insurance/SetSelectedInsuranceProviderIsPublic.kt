/*
 * Passes the caller's public-or-not choice for the selected insurance provider to the repository
 * and reports back with the single Response object, once per value the repository's Flow emits.
 */
package com.belmelin.domain.usecase.insurance

import com.belmelin.domain.repository.InsuranceProviderRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SetSelectedInsuranceProviderIsPublic(
    configuration: SuspendedUseCase.Configuration,
    private val repository: InsuranceProviderRepository
) : SuspendedUseCase<SetSelectedInsuranceProviderIsPublic.Request, SetSelectedInsuranceProviderIsPublic.Response>(
    configuration
) {
    /**
     * isPublicInsurance goes to the repository unchanged; no check or default is applied here.
     */
    data class Request(
        val isPublicInsurance: Boolean
    ) : SuspendedUseCase.Request

    object Response : SuspendedUseCase.Response

    override suspend fun process(useCaseRequest: Request): Flow<Response> {
        // Whatever the repository emits is replaced by Response.
        return repository.setSelectedInsuranceProviderIsPublic(useCaseRequest.isPublicInsurance)
            .map { Response }
    }
}

/*
 * Fetches the full insurance provider list from the repository and writes it back through the same
 * repository, emitting each fetched list as a Response. Nothing runs until the returned Flow is
 * collected, and a new collection fetches and saves again.
 */
package com.belmelin.domain.usecase.insurance

import com.belmelin.domain.entity.insurance.InsuranceProvider
import com.belmelin.domain.repository.InsuranceProviderRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RefreshInsuranceProviderCatalogueUseCase(
    configuration: SuspendedUseCase.Configuration,
    private val insuranceProviderRepository: InsuranceProviderRepository
) : SuspendedUseCase<RefreshInsuranceProviderCatalogueUseCase.Request, RefreshInsuranceProviderCatalogueUseCase.Response>(
    configuration
) {
    object Request : SuspendedUseCase.Request

    data class Response(
        val insuranceProviders: List<InsuranceProvider>
    ) : SuspendedUseCase.Response

    override suspend fun process(useCaseRequest: Request): Flow<Response> {
        return insuranceProviderRepository.retrieveAllInsuranceProviders()
            .map { insuranceProviders ->
                insuranceProviderRepository.saveAllInsuranceProviders(insuranceProviders)
                Response(insuranceProviders)
            }
    }
}

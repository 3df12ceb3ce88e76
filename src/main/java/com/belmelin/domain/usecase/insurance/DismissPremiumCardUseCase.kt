/*
 * Dismisses the premium card of one insurance provider through the repository and exposes the
 * result as a flow for the suspending use-case base class.
 */
package com.belmelin.domain.usecase.insurance

import com.belmelin.domain.repository.InsuranceProviderRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Dismiss the premium card for the given insurance provider
 */
class DismissPremiumCardUseCase(
    configuration: Configuration,
    private val insuranceProviderRepository: InsuranceProviderRepository
) : SuspendedUseCase<DismissPremiumCardUseCase.Request, DismissPremiumCardUseCase.Response>(configuration)
{
    internal override suspend fun process(request: Request): Flow<SuspendedUseCase.Response> {
        // Each value emitted by the repository flow is replaced with the single Response object,
        // so callers learn only that an emission happened, not what it held.
        return insuranceProviderRepository.dismissPremiumCard(request.insuranceProviderId)
            .map { Response }
    }

    data class Request(val insuranceProviderId: Int) : SuspendedUseCase.Request
    object Response : SuspendedUseCase.Response
}

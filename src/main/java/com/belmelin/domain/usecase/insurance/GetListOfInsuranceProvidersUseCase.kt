/*
 * Observes the insurance provider list and emits it again, filtered by the request's search term,
 * each time the repository emits. Because of transformLatest, a new list replaces any work still
 * running on the previous one.
 */
package com.belmelin.domain.usecase.insurance

import com.belmelin.domain.entity.insurance.InsuranceProvider
import com.belmelin.domain.repository.InsuranceProviderRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformLatest

/**
 * Get the list of insurance providers, with an optional filter
 */
class GetListOfInsuranceProvidersUseCase(
    configuration: Configuration,
    private val insuranceProviderRepository: InsuranceProviderRepository
) : UseCase<GetListOfInsuranceProvidersUseCase.Request, GetListOfInsuranceProvidersUseCase.Response>(configuration)
{
    internal override fun process(request: Request): Flow<Response> {
        return insuranceProviderRepository.observeInsuranceProviders().transformLatest {
            if (request.searchTerm.isEmpty()) {
                emit(Response(it))
            } else {
                // Matching is a case-insensitive substring test on the name, and a provider with a
                // null name never matches. For example, the term "care" keeps a provider whose
                // name contains "Care".
                emit(Response(it.filter { element ->
                    element.name?.contains(request.searchTerm, ignoreCase = true) == true
                }))
            }
        }
    }

    data class Request(val searchTerm: String) : UseCase.Request
    data class Response(val insuranceProviders: List<InsuranceProvider>) : UseCase.Response
}

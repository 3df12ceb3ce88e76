/*
 * Fetches insurance providers from the remote service and turns each response into a domain
 * InsuranceProvider. The retrieval wraps a single service call in a flow, maps the returned list
 * item by item through the companion extension, and rethrows any failure as
 * UseCaseException.InsuranceProviderException. The extension takes each URL from its argument
 * first, falls back to the response's remote config, and derives the insurance type.
 */
package com.belmelin.data_remote.source

import com.belmelin.data_remote.networking.insurance.InsuranceProviderResponse
import com.belmelin.data_remote.networking.insurance.InsuranceProviderService
import com.belmelin.data_repository.data_source.remote.RemoteInsuranceProviderDataSource
import com.belmelin.domain.entity.UseCaseException
import com.belmelin.domain.entity.insurance.InsuranceProvider
import com.belmelin.domain.entity.insurance.InsuranceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RemoteInsuranceProviderDataSourceDelegate(
    private val insuranceProviderService: InsuranceProviderService
) : RemoteInsuranceProviderDataSource {

    /**
     * The catch sits after map, so failures from both the call and the mapping arrive there
     * wrapped as InsuranceProviderException.
     */
    override fun retrieveAllInsuranceProviders(): Flow<List<InsuranceProvider>> = flow {
        // The service call runs only when the flow is collected, and runs again on each new
        // collection.
        emit(insuranceProviderService.getAllInsuranceProviders())
    }.map { insuranceProviderResponseList ->
        insuranceProviderResponseList.map { insuranceProviderResponse ->
            insuranceProviderResponse.mapToInsuranceProvider()
        }
    }.catch { e ->
        throw UseCaseException.InsuranceProviderException(e)
    }

    companion object {

        /**
         * An explicit URL argument beats remoteConfig. If both are null the field is null. The
         * retrieval path passes no arguments, so there the URLs always come from remoteConfig.
         */
        internal fun InsuranceProviderResponse.mapToInsuranceProvider(
            participationUrl: String? = null,
            acceptanceUrl: String? = null,
        ): InsuranceProvider = InsuranceProvider(
            url,
            id,
            portalId,
            name,
            shortName,
            logo,
            mapToInsuranceType(),
            isPremium,
            requiresInsurantNumber,
            customInsurantNumberAlias,
            insurantNumberPattern,
            participationUrl ?: remoteConfig?.participationUrl,
            acceptanceUrl ?: remoteConfig?.acceptanceUrl,
            serviceHotline,
            serviceEmail,
        )

        // Self payers are identified by their portal id rather than a flag
        private fun InsuranceProviderResponse.mapToInsuranceType(): InsuranceType = when {
            // This branch is checked first, so a response with this portal id and isPrivate true
            // still maps to SELF_PAYER.
            portalId == "SLBSTZ" -> InsuranceType.SELF_PAYER
            isPrivate -> InsuranceType.PRIVATE
            else -> InsuranceType.PUBLIC
        }
    }
}

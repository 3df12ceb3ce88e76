/*
 * Implements the insurance provider repository by forwarding each call to one of two sources. Only
 * the full provider list is fetched from the remote source; saving, single lookups and the
 * withheld, public-insurance and premium-card flags all use the local source. The three setters
 * share one pattern: they do the local write inside a cold flow, emit once, then switch to the
 * matching local observer. Nothing is written until that flow is collected.
 */
package com.belmelin.data_repository.repository

import com.belmelin.data_repository.data_source.local.LocalInsuranceProviderDataSource
import com.belmelin.data_repository.data_source.remote.RemoteInsuranceProviderDataSource
import com.belmelin.domain.entity.insurance.InsuranceProvider
import com.belmelin.domain.repository.InsuranceProviderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class InsuranceProviderRepositoryDelegate(
    private val localInsuranceProviderDataSource: LocalInsuranceProviderDataSource,
    private val remoteInsuranceProviderDataSource: RemoteInsuranceProviderDataSource
) : InsuranceProviderRepository {

    /**
     * Fetched providers are not stored here; a caller must pass them to saveAllInsuranceProviders
     * before observeInsuranceProviders can see them.
     */
    override fun retrieveAllInsuranceProviders(): Flow<List<InsuranceProvider>> {
        return remoteInsuranceProviderDataSource.retrieveAllInsuranceProviders()
    }

    override suspend fun saveAllInsuranceProviders(insuranceProviders: List<InsuranceProvider>) {
        localInsuranceProviderDataSource.saveInsuranceProviders(insuranceProviders = insuranceProviders)
    }

    override fun observeInsuranceProviders(): Flow<List<InsuranceProvider>> {
        return localInsuranceProviderDataSource.observeInsuranceProviders()
    }

    /**
     * A plain call rather than a flow, so it returns a single snapshot that callers must fetch
     * again after changes.
     */
    override fun getInsuranceProvider(insuranceProviderId: Int): InsuranceProvider? {
        return localInsuranceProviderDataSource.getInsuranceProvider(insuranceProviderId)
    }

    override fun insuranceDataWithheld(): Flow<Boolean> {
        return localInsuranceProviderDataSource.insuranceDataWithheld()
    }

    /**
     * The write runs only when the returned flow is collected, and again on every new collection;
     * the flow then follows the stored withheld flag.
     */
    override suspend fun setInsuranceDataWithheld(): Flow<Boolean> {
        return flow {
            localInsuranceProviderDataSource.setInsuranceDataWithheld()
            emit(true)
        }.flatMapLatest {
            insuranceDataWithheld()
        }
    }

    override fun selectedInsuranceProviderIsPublic(): Flow<Boolean> {
        return localInsuranceProviderDataSource.selectedInsuranceProviderIsPublic()
    }

    /**
     * Stores the given value first, so the first value from the observer should reflect it.
     */
    override suspend fun setSelectedInsuranceProviderIsPublic(isPublicInsurance: Boolean): Flow<Boolean> {
        return flow {
            localInsuranceProviderDataSource.setSelectedInsuranceProviderIsPublic(isPublicInsurance)
            emit(true)
        }.flatMapLatest {
            selectedInsuranceProviderIsPublic()
        }
    }

    /**
     * The same id goes to the write and the observer, so the flow reports that provider's
     * dismissed state.
     */
    override suspend fun dismissPremiumCard(insuranceProviderId: Int): Flow<Boolean> {
        return flow {
            localInsuranceProviderDataSource.dismissPremiumCard(insuranceProviderId)
            emit(true)
        }.flatMapLatest {
            observePremiumCardDismissed(insuranceProviderId)
        }
    }

    override fun observePremiumCardDismissed(insuranceProviderId: Int): Flow<Boolean> {
        return localInsuranceProviderDataSource.observePremiumCardDismissed(insuranceProviderId)
    }

}

/*
 * Local store for insurance providers and related per-user flags. Provider lists are saved in bulk
 * and observed. The public-insurance choice, premium-card dismissal per provider ID and the
 * data-withheld flag are each written by a suspend setter and read back as a Flow.
 */
package com.belmelin.data_repository.data_source.local

import com.belmelin.domain.entity.insurance.InsuranceProvider
import kotlinx.coroutines.flow.Flow

interface LocalInsuranceProviderDataSource {
    fun observeInsuranceProviders(): Flow<List<InsuranceProvider>>
    /**
     * Neither suspend nor a Flow, so it answers synchronously with a nullable provider.
     */
    fun getInsuranceProvider(insuranceProviderId: Int): InsuranceProvider?
    suspend fun saveInsuranceProviders(insuranceProviders: List<InsuranceProvider>)
    suspend fun setSelectedInsuranceProviderIsPublic(isPublicInsurance: Boolean)
    fun selectedInsuranceProviderIsPublic(): Flow<Boolean>
    suspend fun dismissPremiumCard(insuranceProviderId: Int)
    fun observePremiumCardDismissed(insuranceProviderId: Int): Flow<Boolean>
    suspend fun setInsuranceDataWithheld()
    fun insuranceDataWithheld(): Flow<Boolean>
}

package com.belmelin.domain.repository

import com.belmelin.domain.entity.insurance.InsuranceProvider
import kotlinx.coroutines.flow.Flow

/**
 * Providers follow the same retrieve, save, observe split. getInsuranceProvider returns a value
 * directly, not a Flow.
 * setInsuranceDataWithheld takes no argument, so this interface can only set consent, never clear
 * it. Premium card dismissal is keyed by provider ID. The suspending setters report success
 * through their returned Flow of Boolean.
 */
interface InsuranceProviderRepository {

    /**
     * This method is meant to retrieve the insurance providers from the source.
     *
     * @return a [Flow] with a [List] of [InsuranceProvider].
     */
    fun retrieveAllInsuranceProviders(): Flow<List<InsuranceProvider>>

    /**
     * This method is meant to store the list of insurance providers
     * in the app cache
     *
     * @param insuranceProviders a [List] of [InsuranceProvider].
     */
    suspend fun saveAllInsuranceProviders(insuranceProviders: List<InsuranceProvider>)

    /**
     * This method is meant to expose the list of insurance providers
     * retrieved from the source as a [Flow].
     *
     * @return a [Flow] of [List] of [InsuranceProvider].
     *
     * NB: the [Flow] returns always the latest
     * cached value.
     */
    fun observeInsuranceProviders(): Flow<List<InsuranceProvider>>

    /**
     * This method is meant to get an insurance provider either from
     * the app cache or the source.
     *
     * @param insuranceProviderId an [Int].
     *
     * @return a [InsuranceProvider].
     */
    fun getInsuranceProvider(insuranceProviderId: Int): InsuranceProvider?

    /**
     * This method is meant to check whether the selected insurance provider is public.
     *
     * @return a [Flow] with a [Boolean]. True if the provider is public, false otherwise.
     */
    fun selectedInsuranceProviderIsPublic(): Flow<Boolean>

    /**
     * This method is meant to set whether the selected insurance provider is public.
     *
     * @param isPublicInsurance a [Boolean]. True if the provider is public, false otherwise.
     *
     * @return a [Flow] with a [Boolean]. True if the provider changed successfully, false otherwise.
     */
    suspend fun setSelectedInsuranceProviderIsPublic(isPublicInsurance: Boolean): Flow<Boolean>

    /**
     * This method is meant to check whether the user gave consent for insurance data withhold.
     *
     * @return a [Flow] with a [Boolean]. True if the consent was given, false otherwise.
     */
    fun insuranceDataWithheld(): Flow<Boolean>

    /**
     * This method is meant to set that the user gave consent for insurance data withhold.
     *
     * @return a [Flow] with a [Boolean]. True if the value changed successfully, false otherwise.
     */
    suspend fun setInsuranceDataWithheld(): Flow<Boolean>

    /**
     * This method is meant to check whether the user dismissed the premium insurance card.
     *
     * @param insuranceProviderId an [Int].
     *
     * @return a [Flow] with a [Boolean].
     */
    fun observePremiumCardDismissed(insuranceProviderId: Int): Flow<Boolean>

    /**
     * This method is meant to persist in the user preferences whether
     * the user dismissed the premium insurance card.
     *
     * @param insuranceProviderId an [Int].
     *
     * @return a [Flow] with a [Boolean]. True if the card is successfully dismissed, false otherwise.
     */
    suspend fun dismissPremiumCard(insuranceProviderId: Int): Flow<Boolean>
}

/*
 * Keeps insurance providers in a local database and a few boolean flags in a preferences
 * DataStore. Provider lists go through the DAO and are converted between database entities and
 * domain objects by the two mapping extensions in the companion object. Each flag is read as a
 * flow over the DataStore's data that gives false while its key is unset, and is written with a
 * DataStore edit.
 */
package com.belmelin.data_local.source

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.belmelin.data_local.db.insurance.InsuranceProviderDao
import com.belmelin.data_local.db.insurance.InsuranceProviderEntity
import com.belmelin.data_repository.data_source.local.LocalInsuranceProviderDataSource
import com.belmelin.domain.entity.insurance.InsuranceProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class LocalInsuranceProviderDataSourceDelegate(
    private val insuranceProviderDao: InsuranceProviderDao,
    private val dataStore: DataStore<Preferences>,
) : LocalInsuranceProviderDataSource {

    override fun observeInsuranceProviders(): Flow<List<InsuranceProvider>> {
        // Each list from the DAO flow is converted element by element, so the result emits
        // whenever the DAO flow does, and an empty list stays empty.
        return insuranceProviderDao.getInsuranceProviders().map { it.map { entity -> entity.mapToInsuranceProvider() } }
    }

    /**
     * Returns null when the DAO returns no entity for the id. This is not a suspend function, so
     * the lookup runs synchronously on the caller's thread.
     */
    override fun getInsuranceProvider(insuranceProviderId: Int): InsuranceProvider? {
        return insuranceProviderDao.getInsuranceProviderById(insuranceProviderId)?.mapToInsuranceProvider()
    }

    override suspend fun saveInsuranceProviders(insuranceProviders: List<InsuranceProvider>) {
        // The whole list is converted first and then handed to the DAO in a single call.
        insuranceProviderDao.insertInsuranceProviders(insuranceProviders.map { it.mapToInsuranceProviderEntity() })
    }

    override fun insuranceDataWithheld(): Flow<Boolean> {
        // Until the flag has been set, the key is absent and the flow emits false.
        return dataStore.data.map { preferences ->
            preferences[INSURANCE_DATA_WITHHELD_KEY] ?: false
        }
    }

    /**
     * Only ever writes true, and no method in this class clears the flag, so once it is set the
     * flow above keeps emitting true.
     */
    override suspend fun setInsuranceDataWithheld() {
        dataStore.edit { preferences ->
            preferences[INSURANCE_DATA_WITHHELD_KEY] = true
        }
    }

    override fun selectedInsuranceProviderIsPublic(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[SELECTED_INSURANCE_PROVIDER_IS_PUBLIC] ?: false
        }
    }

    override suspend fun setSelectedInsuranceProviderIsPublic(isPublicInsurance: Boolean) {
        dataStore.edit { preferences ->
            preferences[SELECTED_INSURANCE_PROVIDER_IS_PUBLIC] = isPublicInsurance
        }
    }

    /**
     * Marks only this provider's card as dismissed. For example, provider 42 is stored under
     * "premium_card_dismissed_42", and other providers are unaffected.
     */
    override suspend fun dismissPremiumCard(insuranceProviderId: Int) {
        dataStore.edit { preferences ->
            preferences[getPremiumCardDismissedKey(insuranceProviderId)] = true
        }
    }

    override fun observePremiumCardDismissed(insuranceProviderId: Int): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[getPremiumCardDismissedKey(insuranceProviderId)] ?: false
        }
    }

    /**
     * Builds the key name from the id, so each provider gets its own independent flag.
     */
    private fun getPremiumCardDismissedKey(insuranceProviderId: Int): Preferences.Key<Boolean> {
        return booleanPreferencesKey("premium_card_dismissed_$insuranceProviderId")
    }

    companion object {
        /**
         * These names identify values already stored on the device, so renaming a key would make
         * earlier saved values unreadable.
         */
        private val INSURANCE_DATA_WITHHELD_KEY = booleanPreferencesKey("insurance_data_withheld")
        private val SELECTED_INSURANCE_PROVIDER_IS_PUBLIC = booleanPreferencesKey("selected_insurance_provider_is_public")


        /**
         * Copies the entity's fields one to one into the domain object, with nothing changed or
         * defaulted.
         */
        internal fun InsuranceProviderEntity.mapToInsuranceProvider(): InsuranceProvider {
            return InsuranceProvider(
                url = url,
                id = id,
                portalId = portalId,
                name = name,
                shortName = shortName,
                logo = logo,
                isPremium = isPremium,
                requiresInsurantNumber = requiresInsurantNumber,
                customInsurantNumberAlias = customInsurantNumberAlias,
                insurantNumberPattern = insurantNumberPattern,
                participationUrl = participationUrl,
                acceptanceUrl = acceptanceUrl,
                serviceHotline = serviceHotline,
                serviceEmail = serviceEmail,
                type = type,
            )
        }

        /**
         * Does the reverse of the mapping above, field for field, so a round trip gives the same
         * values.
         */
        internal fun InsuranceProvider.mapToInsuranceProviderEntity(): InsuranceProviderEntity {
            return InsuranceProviderEntity(
                id = id,
                url = url,
                portalId = portalId,
                name = name,
                shortName = shortName,
                logo = logo,
                isPremium = isPremium,
                requiresInsurantNumber = requiresInsurantNumber,
                customInsurantNumberAlias = customInsurantNumberAlias,
                insurantNumberPattern = insurantNumberPattern,
                participationUrl = participationUrl,
                acceptanceUrl = acceptanceUrl,
                serviceHotline = serviceHotline,
                serviceEmail = serviceEmail,
                type = type,
            )
        }
    }
}

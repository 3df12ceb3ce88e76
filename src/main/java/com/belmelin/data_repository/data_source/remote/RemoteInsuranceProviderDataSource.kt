/*
 * Remote source that emits the full list of insurance providers through a Flow.
 */
package com.belmelin.data_repository.data_source.remote

import com.belmelin.domain.entity.insurance.InsuranceProvider
import kotlinx.coroutines.flow.Flow

interface RemoteInsuranceProviderDataSource {
    fun retrieveAllInsuranceProviders(): Flow<List<InsuranceProvider>>
}

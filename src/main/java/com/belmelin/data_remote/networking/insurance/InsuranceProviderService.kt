/*
 * Retrofit GET that returns every insurance provider as one list, with a path that resolves
 * relative to the base URL.
 */
package com.belmelin.data_remote.networking.insurance

import retrofit2.http.GET

interface InsuranceProviderService {
    @GET("v3/mobile/insurance-provider/")
    suspend fun getAllInsuranceProviders(): List<InsuranceProviderResponse>
}

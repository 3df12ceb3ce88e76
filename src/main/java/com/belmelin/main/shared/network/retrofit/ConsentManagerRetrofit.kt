package com.belmelin.main.shared.network.retrofit

import com.belmelin.main.shared.data.ConsentManagerRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The leading slash makes the path resolve from the host root, which drops any path segment of the
 * base URL.
 */
interface ConsentManagerRetrofit {
    /**
     * send consent for user for analytics or update of already passed consent
     */
    @POST("/v3/mobile/cmp_consents/consents/")
    suspend fun sendConsent(@Body consentManager: ConsentManagerRequest): Response<Void>
}

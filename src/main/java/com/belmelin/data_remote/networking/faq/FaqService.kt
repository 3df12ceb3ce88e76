package com.belmelin.data_remote.networking.faq

import retrofit2.http.GET

interface FaqService {
    /**
     * Without a leading slash, these paths resolve under the base URL's own path.
     */
    @GET("v3/mobile/faqs/")
    suspend fun getFaqs(): List<FaqResponse>

    @GET("v3/mobile/faqs/bavarian/")
    suspend fun getFaqsForBavarians(): List<FaqResponse>
}

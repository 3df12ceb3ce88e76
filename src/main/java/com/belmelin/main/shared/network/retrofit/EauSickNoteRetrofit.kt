package com.belmelin.main.shared.network.retrofit

import com.belmelin.main.shared.data.EauSickNoteResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * This suspend call returns the body directly, so a non-2xx reply surfaces as an HttpException
 * rather than a value.
 */
interface EauSickNoteRetrofit {
    /**
     * Method to fetch eSickNotes from the backend
     */
    @GET("/v3/mobile/e-sick-notes/{id}")
    suspend fun getEauSickNotes(@Path("id") eSickNoteId: Int): EauSickNoteResponse
}

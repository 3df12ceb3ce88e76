/*
 * Retrofit suspend call that deserializes the endpoint's body into PatientResponse.
 */
package com.belmelin.data_remote.networking.patient

import retrofit2.http.GET

interface PatientService {
    @GET("v3/mobile/me/")
    suspend fun getPatient(): PatientResponse
}

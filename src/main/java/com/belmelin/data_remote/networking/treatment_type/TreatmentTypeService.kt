package com.belmelin.data_remote.networking.treatment_type

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Treatment types
 *
 * Mobile API endpoints for treatment types.
 */
interface TreatmentTypeService {

    /**
     * Get the treatment types index.
     */
    @GET("/v3/mobile/treatment-types/index/")
    suspend fun getTreatmentTypesIndex(): List<TreatmentTypeIndexResponse>

    /**
     * Get availabilities
     *
     * Retrieves a JSON object containing treatment type availabilities.
     *
     * @param isFrequent whether to request only frequent treatment types.
     * @param pageSize how many items do you want in the result?
     */
    @GET("/v3/mobile/treatment-types/")
    suspend fun getTreatmentTypeAvailabilities(
        @Query("is_frequent") isFrequent: Boolean = true,
        @Query("page_size") pageSize: Int = 100
    ): TreatmentTypeAvailabilityListResponse

    /**
     * Get the availability overview.
     */
    @GET("/v3/mobile/treatment-types/overview/")
    suspend fun getAvailabilityOverview(): AvailabilityOverviewResponse
}

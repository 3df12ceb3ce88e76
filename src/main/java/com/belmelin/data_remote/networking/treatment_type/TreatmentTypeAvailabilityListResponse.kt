/*
 * Holds one page of treatment type availabilities. Every parameter has a default, so a missing
 * results key gives an empty list, and a missing count key gives 0.
 */
package com.belmelin.data_remote.networking.treatment_type

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TreatmentTypeAvailabilityListResponse(
    @Expose
    @SerializedName("next")
    val next: String? = null,
    @Expose
    @SerializedName("previous")
    val previous: String? = null,
    @Expose
    @SerializedName("results")
    val results: List<TreatmentTypeAvailabilityResponse> = emptyList(),
    @Expose
    @SerializedName("count")
    val count: Int? = 0,
)

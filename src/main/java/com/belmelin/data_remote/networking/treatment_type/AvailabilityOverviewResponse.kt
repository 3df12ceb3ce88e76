package com.belmelin.data_remote.networking.treatment_type

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This response represents a treatment type's availability.
 *
 */
data class AvailabilityOverviewResponse(
    @Expose
    @SerializedName("availability")
    val availability: String? = null
)

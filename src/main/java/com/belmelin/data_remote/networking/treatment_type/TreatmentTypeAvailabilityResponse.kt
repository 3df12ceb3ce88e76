/*
 * Models availability for one treatment type keyed by slugId, with optional availability and
 * highlighted strings read from JSON; equals, hashCode and toString are written out over these
 * three properties.
 */
package com.belmelin.data_remote.networking.treatment_type

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// format: off
/**
 * This response represents a summary of treatment type's availability.
 *
 */

data class TreatmentTypeAvailabilityResponse(
    @Expose
    @SerializedName("slug_id")
    val slugId: Long,

    @Expose
    @SerializedName("availability")
    val availability: String? = null,

    /**
     * Text to show alongside the treatment type.
     */
    @Expose
    @SerializedName("highlighted")
    val highlighted: String? = null
) {
    /**
     * Checks identity, then type, then each property; a null availability or highlighted matches
     * only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TreatmentTypeAvailabilityResponse) return false
        if (slugId != other.slugId) return false
        if (availability != other.availability) return false
        if (highlighted != other.highlighted) return false
        return true
    }

    /**
     * With slugId 1 and both strings null, the result is 961: 1, then 31*1+0=31, then 31*31+0=961.
     */
    override fun hashCode(): Int {
        var result = slugId.hashCode()
        result = 31 * result + (availability?.hashCode() ?: 0)
        result = 31 * result + (highlighted?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TreatmentTypeAvailabilityResponse(slugId=$slugId, availability=$availability, highlighted=$highlighted)"
    }
}

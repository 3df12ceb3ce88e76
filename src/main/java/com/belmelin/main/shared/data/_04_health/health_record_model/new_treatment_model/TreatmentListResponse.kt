/*
 * One page of a paginated treatment list: the results plus links to the neighbouring pages.
 * nextPage extracts the page number from the next link.
 */
package com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model

import android.net.Uri

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TreatmentListResponse(
        @SerializedName("next") @Expose private var next: String?,
        @SerializedName("previous") @Expose private var previousPage: String?,
        @SerializedName("results") @Expose val results: List<NewTreatment>,
        @SerializedName("count") @Expose private var count: Int?
) {

    /**
     * Returns the page query value of next as an Int, so a link ending in ?page=3 gives 3. A null
     * link, a missing page parameter or a non-numeric value gives null.
     */
    fun nextPage(): Int? {
        var next_int: Int? = null
        try {
            next_int = Uri.parse(next).getQueryParameter("page")?.toInt()
        } catch (e: Exception) {
            // missing or malformed next link: no further page
        }
        return next_int
    }
}

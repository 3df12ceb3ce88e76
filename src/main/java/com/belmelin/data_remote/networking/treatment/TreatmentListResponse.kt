/*
 * Wraps one page of treatments: results holds the TreatmentResponse entries, while count and the
 * next and previous page links are read by Gson but kept private.
 */
package com.belmelin.data_remote.networking.treatment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TreatmentListResponse(

    @SerializedName("count")
    @Expose
    private val count: Int,

    @SerializedName("next")
    @Expose
    private val next: String?,

    @SerializedName("previous")
    @Expose
    private val previousPage: String?,

    @SerializedName("results")
    @Expose
    val results: List<TreatmentResponse>
)

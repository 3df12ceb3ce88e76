/*
 * Models one page of a paginated pharmacy list. next, previous and count are parsed but private,
 * so other code can read only results.
 */
package com.belmelin.main.shared.data

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SameDayDeliveryPharmaciesResponse(
    @Expose
    @SerializedName("next")
    private val next: String?,
    @Expose
    @SerializedName("previous")
    private val previous: String?,
    @Expose
    @SerializedName("results")
    val results: List<SameDayDeliveryPharmacy>,
    @Expose
    @SerializedName("count")
    private val count: Int,
) : Parcelable

/*
 * Describes one pharmacy offering same-day delivery, parsed from JSON and parcelable; delivery
 * time and cost arrive as strings and are kept unparsed here.
 */
package com.belmelin.main.shared.data

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SameDayDeliveryPharmacy(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("address")
    val address: String,
    @Expose
    @SerializedName("delivery_time")
    val deliveryTime: String,
    @Expose
    @SerializedName("delivery_cost")
    val deliveryCost: String
) : Parcelable

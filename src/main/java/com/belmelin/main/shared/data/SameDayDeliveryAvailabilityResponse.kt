/*
 * Holds the server's answer on whether same-day delivery is available; every parameter has a
 * default, so a field absent from the JSON keeps it, such as "none" for expressAvailability.
 */
package com.belmelin.main.shared.data

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SameDayDeliveryAvailabilityResponse(
    @Expose
    @SerializedName("available")
    val available: Boolean = false,
    @Expose
    @SerializedName("text")
    val text: String? = null,
    @Expose
    @SerializedName("delivery_address")
    val deliveryAddress: DeliveryAddress? = null,
    @Expose
    @SerializedName("availability")
    val expressAvailability: String = "none"
) : Parcelable

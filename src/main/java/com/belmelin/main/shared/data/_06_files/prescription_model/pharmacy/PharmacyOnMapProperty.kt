package com.belmelin.main.shared.data._06_files.prescription_model.pharmacy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PharmacyOnMapProperty(
    @SerializedName("id") @Expose val id: Int,
    @SerializedName("name") @Expose val name: String?,
    @SerializedName("address") @Expose val address: String?,
    @SerializedName("phone") @Expose val phone: String?,
    /**
     * One line per weekday, Monday first, each as "<day>: <hours>".
     */
    @SerializedName("hours") @Expose val hours: String?,
    @SerializedName("wheelchair") @Expose val wheelchair: WheelChair?
) {
    /**
     * A missing or unrecognised wheelchair value reads as UNKNOWN.
     */
    val wheelChairStatus: WheelChair
        get() = wheelchair ?: WheelChair.UNKNOWN

    enum class WheelChair {
        @SerializedName("yes") YES,
        @SerializedName("no") NO,
        @SerializedName("limited") LIMITED,
        @SerializedName("unknown") UNKNOWN
    }
}

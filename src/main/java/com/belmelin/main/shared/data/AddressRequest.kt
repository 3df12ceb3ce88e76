/*
 * Carries a postal address with optional first and last names, mapped by Gson to snake_case keys
 * and passed between Android components as a Parcelable. Parcels are read by position, so the
 * Parcel constructor and writeToParcel must handle the six fields in the same order, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.belmelin.main.shared.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddressRequest(
    @SerializedName("first_name")
    @Expose
    private val firstName: String?,
    @SerializedName("last_name")
    @Expose
    private val lastName: String?,
    @SerializedName("street_name")
    @Expose
    val streetName: String?,
    @SerializedName("street_number")
    @Expose
    val streetNum: String?,
    @SerializedName("postal_code")
    @Expose
    val postalCode: String?,
    @SerializedName("city")
    @Expose
    val city: String?
) : Parcelable {
    /**
     * Reads six nullable strings in declaration order, so a null field comes back as null; any
     * added field must be placed at the same position here and in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(streetName)
        parcel.writeString(streetNum)
        parcel.writeString(postalCode)
        parcel.writeString(city)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressRequest> {
        override fun createFromParcel(parcel: Parcel): AddressRequest {
            return AddressRequest(parcel)
        }

        /**
         * The array holds only nulls, and the caller fills in its entries.
         */
        override fun newArray(size: Int): Array<AddressRequest?> {
            return arrayOfNulls(size)
        }
    }

}

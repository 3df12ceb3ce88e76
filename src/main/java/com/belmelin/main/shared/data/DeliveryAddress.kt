/*
 * Delivery address whose name, street, number, postal code and city are mapped by Gson to
 * snake_case keys, while company, additionalInfo and country have no Gson annotations. It moves
 * between Android components as a Parcelable, so the constructor reads and the writeToParcel
 * writes must keep the same field order.
 */
package com.belmelin.main.shared.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryAddress(
    @SerializedName("first_name")
    @Expose
    val firstName: String,
    @SerializedName("last_name")
    @Expose
    val lastName: String,
    val company: String?,
    @SerializedName("street_name")
    @Expose
    val street: String,
    @SerializedName("street_number")
    @Expose
    val houseNumber: String,
    val additionalInfo: String?,
    @SerializedName("postal_code")
    @Expose
    val postalCode: String,
    @SerializedName("city")
    @Expose
    val city: String,
    private val country: String?
) : Parcelable {
    /**
     * Required fields are read with !!, so a parcel holding null for firstName, lastName, street,
     * houseNumber, postalCode or city throws NullPointerException; only company, additionalInfo
     * and country may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(company)
        parcel.writeString(street)
        parcel.writeString(houseNumber)
        parcel.writeString(additionalInfo)
        parcel.writeString(postalCode)
        parcel.writeString(city)
        parcel.writeString(country)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: street A, houseNumber 1, postalCode 100 and city B give "A 1, 100 B"; names,
     * company, additionalInfo and country are left out.
     */
    override fun toString(): String {
        return "$street $houseNumber, $postalCode $city"
    }

    companion object CREATOR : Parcelable.Creator<DeliveryAddress> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddress {
            return DeliveryAddress(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryAddress?> {
            return arrayOfNulls(size)
        }
    }

}

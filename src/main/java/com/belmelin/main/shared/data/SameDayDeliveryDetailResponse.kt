/*
 * Carries a delivery address and time that Gson fills by serialized name and that Android passes
 * between components as a Parcelable with hand-written equality and parceling. writeToParcel and
 * Creator.createFromParcel must agree on field order: an int flag, then the address body when the
 * flag is 1, then the time string.
 */
package com.belmelin.main.shared.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SameDayDeliveryDetailResponse(
    deliveryAddress: AddressRequest? = null,
    deliveryTime: String? = null,
) : Parcelable {

    @Expose
    @SerializedName("delivery_address")
    var deliveryAddress: AddressRequest? = deliveryAddress
        /**
         * The private setter makes the value read-only outside the class; it comes from the
         * constructor or from Gson's reflective field writes.
         */
        private set

    @Expose
    @SerializedName("delivery_time")
    var deliveryTime: String? = deliveryTime
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SameDayDeliveryDetailResponse) return false

        if (deliveryAddress != other.deliveryAddress) return false
        if (deliveryTime != other.deliveryTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, and the factor 31 combines both fields so that objects equal
        // under equals get equal hashes.
        var result = deliveryAddress?.hashCode() ?: 0
        result = 31 * result + (deliveryTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SameDayDeliveryDetailResponse(deliveryAddress=$deliveryAddress, deliveryTime=$deliveryTime)"
    }

    /**
     * The address is written by AddressRequest's own writeToParcel, so its layout must match what
     * AddressRequest.CREATOR reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether an address follows
        val deliveryAddress = this.deliveryAddress
        if (deliveryAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryAddress.writeToParcel(parcel, flags)
        }
        parcel.writeString(deliveryTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SameDayDeliveryDetailResponse> {
        override fun createFromParcel(parcel: Parcel): SameDayDeliveryDetailResponse {
            // Arguments are evaluated left to right, so the flag and address are read before the
            // time string, matching the write order; a flag of 0 gives a null address and any
            // other value reads one.
            return SameDayDeliveryDetailResponse(
                if (parcel.readInt() == 0) null else AddressRequest.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SameDayDeliveryDetailResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SameDayDeliveryDetailResponse> = Creator()
    }
}

/*
 * Holds one treatment prescription parsed by Gson and passes it between Android components as a
 * Parcel. writeToParcel writes id, type and status, then the expiration date as a Serializable,
 * then the nullable hidden flag. createFromParcel reads them back in the same order, so the two
 * methods must change together. isExpirationDatePassed compares the stored date with a date the
 * caller supplies.
 */
package com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date

data class TreatmentPrescription(
    @SerializedName("id") @Expose val id: Int,
    @SerializedName("type") @Expose val type: Int,
    @SerializedName("status") @Expose val status: Int,
    @SerializedName("expiring_at") @Expose private val expirationDate: Date?,
    @SerializedName("hidden") @Expose val hidden: Boolean?
) : Parcelable {

    /**
     * A missing expiration date never counts as passed.
     */
    fun isExpirationDatePassed(currentDate: Date): Boolean {
        // If the expiration is one day before currentDate, before returns true; an equal or later
        // instant returns false.
        return expirationDate?.before(currentDate) ?: false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeInt(status)
        // writeSerializable accepts null and readSerializable then returns null, so a missing date
        // survives the round trip.
        parcel.writeSerializable(expirationDate)
        // A presence flag, then 1 for true or 0 for false when the flag is 1.
        if (hidden == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hidden) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<TreatmentPrescription> {
        /**
         * The reads follow writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel): TreatmentPrescription {
            return TreatmentPrescription(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TreatmentPrescription?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries a survey type between screens as a Parcelable and also stores it in Room. writeToParcel
 * writes the four fields in a fixed order, and CREATOR reads them back in that same order into a
 * new instance.
 */
package com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A survey type from files/surveys.json (or the bundled assets/surveys.json), cached by
 * AppointmentTypesDao. surveyId is matched against a treatment's icon_name.
 */
@Entity(tableName = "appointment_types")
data class AppointmentType(
    @PrimaryKey
    @SerializedName("survey_type_id")
    @Expose
    var surveyTypeId: Int = 0,

    @SerializedName("survey_id")
    @Expose
    var surveyId: String? = null,

    @SerializedName("survey_path")
    @Expose
    var surveyPath: String? = null,

    @SerializedName("is_lab_test")
    @Expose
    var isLabTest: Boolean = false
) : Parcelable {
    /**
     * Named CREATOR because Android finds a Parcelable's factory through a static field of that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<AppointmentType> {
        override fun createFromParcel(parcel: Parcel): AppointmentType {
            // The reads must follow writeToParcel's order.
            return AppointmentType(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls for the Parcel to fill.
         */
        override fun newArray(size: Int): Array<AppointmentType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(surveyTypeId)
        parcel.writeString(surveyId)
        parcel.writeString(surveyPath)
        // The boolean travels as an int, 1 for true and 0 for false; on reading, any nonzero value
        // becomes true.
        parcel.writeInt(if (isLabTest) 1 else 0)
    }
}

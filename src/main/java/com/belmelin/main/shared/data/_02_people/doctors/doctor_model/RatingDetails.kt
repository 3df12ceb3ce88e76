/*
 * Holds five optional Double rating scores that Gson reads from JSON and that pass between Android
 * components as a Parcelable. Each score is written as an int presence flag, followed by a double
 * only when the score is present. createFromParcel reads the same five pairs in the same order, so
 * reordering a field on one side alone would misread every later value.
 */
package com.belmelin.main.shared.data._02_people.doctors.doctor_model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RatingDetails(
    @SerializedName("competence")
    @Expose
    var competence: Double? = null,

    @SerializedName("friendliness")
    @Expose
    var friendliness: Double? = null,

    @SerializedName("deadlines")
    @Expose
    var deadlines: Double? = null,

    @SerializedName("overall")
    @Expose
    var overall: Double? = null,

    @SerializedName("recommendation")
    @Expose
    var recommendation: Double? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RatingDetails> {
        override fun createFromParcel(parcel: Parcel): RatingDetails {
            // each value is preceded by a presence flag (0 = null)
            return RatingDetails(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        /**
         * Returns a typed array of the requested length with every slot null, which Android uses
         * when parcelling arrays of this class.
         */
        override fun newArray(size: Int): Array<RatingDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null score writes only the flag 0, with no placeholder double. For example, competence 4.5
     * writes 1 then 4.5, while a null competence writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (competence == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(competence!!)
        }

        if (friendliness == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(friendliness!!)
        }

        if (deadlines == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(deadlines!!)
        }

        if (overall == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(overall!!)
        }

        if (recommendation == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(recommendation!!)
        }
    }

}

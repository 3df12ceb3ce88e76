/*
 * Represents a testimonial as a Room row keyed by id, parsed from JSON by Gson and parcelled
 * between components. The JSON staff field lands in the doctor_id column that TestimonialDao
 * filters on. The parcel methods share one field order, with showInApp sent as a presence flag
 * plus a value.
 */
package com.belmelin.main.shared.data._02_people.doctors.testimonial_model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "testimonial")
data class Testimonial(
    @PrimaryKey
    @SerializedName("id")
    @Expose
    var id: Int = 0,

    @ColumnInfo(name = "consultation")
    @SerializedName("consultation")
    @Expose
    var consultation: Int = 0,

    @SerializedName("shown_author_name")
    @Expose
    var shownAuthorName: String? = null,

    @SerializedName("rating_friendliness")
    @Expose
    var ratingFriendliness: Int = 0,

    @SerializedName("rating_competence")
    @Expose
    var ratingCompetence: Int = 0,

    @SerializedName("rating_deadlines")
    @Expose
    var ratingDeadlines: Int = 0,

    @SerializedName("rating_sound_video_quality")
    @Expose
    var ratingQuality: Int = 0,

    @SerializedName("description")
    @Expose
    var description: String? = null,

    @SerializedName("author")
    @Expose
    var author: Int = 0,

    @ColumnInfo(name = "doctor_id")
    @SerializedName("staff")
    @Expose
    var doctorId: Int = 0,

    @SerializedName("show_in_app")
    @Expose
    var showInApp: Boolean? = true
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Testimonial> {
        override fun createFromParcel(parcel: Parcel): Testimonial {
            // The last argument decodes showInApp: a leading 0 means null, otherwise the next int
            // gives false for 0 and true for anything else.
            return Testimonial(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Testimonial?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Integer division truncates, so scores 5, 4 and 4 give 13 / 3 = 4. ratingQuality is not
     * counted.
     */
    fun overallRating(): Int {
        return (ratingCompetence + ratingDeadlines + ratingFriendliness) / 3
    }

    fun isAboveThreshold(): Boolean {
        // The Int scores are compared with 3.8, so each of the three must be at least 4; for
        // example 4, 4 and 3 fails.
        return ratingCompetence > 3.8 && ratingDeadlines > 3.8 && ratingFriendliness > 3.8
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(consultation)
        parcel.writeString(this.shownAuthorName)
        parcel.writeInt(ratingFriendliness)
        parcel.writeInt(ratingCompetence)
        parcel.writeInt(ratingDeadlines)
        parcel.writeInt(ratingQuality)
        parcel.writeString(description)
        parcel.writeInt(author)
        parcel.writeInt(doctorId)
        // The if-expression yields the int that let writes. Null writes a single 0, true writes 1
        // then 1, and false writes 1 then 0.
        if (showInApp == null) 0 else {
            parcel.writeInt(1)
            if (showInApp!!) 1 else 0
        }.let {
            parcel.writeInt(
                it
            )
        }
    }
}

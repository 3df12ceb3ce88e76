/*
 * Carries an author id's ratings of the app and team, two descriptions and an app version string
 * between JSON (via Gson) and Android parcels. writeToParcel emits three ints, then three strings.
 * createFromParcel reads them back by position in that same order, so the two methods must change
 * together.
 */
package com.belmelin.main.shared.data._02_people.doctors.app_rating_model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppExperienceRating (
    @SerializedName("author")
    @Expose
    var author: Int = 0,

    @SerializedName("app_rating")
    @Expose
    var appRating: Int = 0,

    @SerializedName("team_rating")
    @Expose
    var teamRating: Int = 0,

    @SerializedName("team_description")
    @Expose
    var teamDescription: String = "",

    @SerializedName("description")
    @Expose
    var description: String = "",

    @SerializedName("app_version")
    @Expose
    var appVersion: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AppExperienceRating> {
        override fun createFromParcel(parcel: Parcel): AppExperienceRating {
            // Arguments are positional and match writeToParcel. The !! holds because the three
            // String fields are non-nullable, so the strings written are never null.
            return AppExperienceRating(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppExperienceRating?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Ratings of 4 or more pass, so 4 is above the threshold and 3 is not. teamRating plays no
     * part.
     */
    fun isAboveThreshold(): Boolean {
        return appRating >= 4
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(author)
        parcel.writeInt(appRating)
        parcel.writeInt(teamRating)
        parcel.writeString(teamDescription)
        parcel.writeString(description)
        parcel.writeString(appVersion)
    }

}

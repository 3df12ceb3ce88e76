/*
 * Describes one user profile that Room stores in the profile table keyed by account, that Gson
 * maps from JSON, and that Android passes between components as a Parcelable. Room and Gson use
 * the no-argument constructor and set the vars, while the parcel path writes the fields in a fixed
 * order through writeToParcel and rebuilds them through the full constructor in CREATOR. The two
 * parcel methods must keep the same field order and the same null flags. The helper methods turn
 * the stored birth date and gender code into display and calendar forms.
 */
package com.belmelin.main.shared.data._02_people.users.profile_model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belmelin.main.shared.Gender
import java.util.Calendar

@Entity(tableName = "profile")
class Profile() : Parcelable {

    /**
     * Stored in column account, which ProfileDao filters on.
     */
    @PrimaryKey
    @ColumnInfo(name = "account")
    @Expose
    @SerializedName("account")
    var id: Int = 0

    @ColumnInfo(name = "birth_date")
    @Expose
    @SerializedName("birth_date")
    var birthDate: String? = null

    @Expose
    @SerializedName("mobile")
    var mobile: String? = null

    @ColumnInfo(name = "gender")
    @Expose
    @SerializedName("gender")
    var gender: Int? = null

    @ColumnInfo(name = "picture")
    @Expose
    @SerializedName("picture")
    var picture: String? = null

    @ColumnInfo(name = "address")
    @Expose
    @SerializedName("address")
    var address: Int? = null

    @ColumnInfo(name = "primary_residency_state")
    @Expose
    @SerializedName("primary_residency_state")
    var primaryResidencyState: String? = null

    constructor(
        id: Int,
        birthDate: String?,
        mobile: String?,
        gender: Int?,
        picture: String?,
        address: Int?,
        primaryResidencyState: String?
    ) : this() {
        this.id = id
        this.birthDate = birthDate
        this.mobile = mobile
        this.gender = gender
        this.picture = picture
        this.address = address
        this.primaryResidencyState = primaryResidencyState
    }

    /**
     * Reverses the dash-separated parts and joins them with dots, so "1990-04-25" becomes
     * "25.04.1990". A null birth date gives null.
     */
    fun dob(): String? = birthDate?.split("-")?.reversed()?.toTypedArray()?.joinToString(".")

    fun dobToCalendar(): Calendar = Calendar.getInstance().also {
        // Each part must parse as an integer, or toInt throws NumberFormatException. When there
        // are not exactly three parts, the calendar keeps the current date.
        val dob = birthDate?.split("-")?.map { part -> part.toInt() }
        if (dob?.size == 3) {
            // Calendar months start at zero, so "1990-04-25" sets year 1990, month 3, day 25. The
            // time of day is left at the current time.
            it.set(dob[0], dob[1] - 1, dob[2])
        }
    }

    /**
     * Only codes 2 and 3 map to a specific gender, and null or any other code gives DIVERS.
     */
    fun gender(): Gender = when (gender) {
        2 -> Gender.MALE
        3 -> Gender.FEMALE
        else -> Gender.DIVERS
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(birthDate)
        parcel.writeString(mobile)
        // A nullable int is written as a flag, 0 for null and 1 for present, and the value follows
        // only when the flag is 1.
        if (gender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gender!!)
        }
        parcel.writeString(picture)
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(address!!)
        }
        parcel.writeString(primaryResidencyState)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        /**
         * Reads the values in exactly the order writeToParcel wrote them. If one side changes
         * without the other, every later value is read into the wrong field.
         */
        override fun createFromParcel(parcel: Parcel): Profile {
            // Nullable ints are written as a presence flag followed by the value
            return Profile(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}

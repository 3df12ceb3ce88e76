/*
 * Account is a Room row in the "accounts" table, filled from JSON through Gson's field names, and
 * Parcelable so it can pass between Android components. writeToParcel and Creator.createFromParcel
 * must handle fields in the same order. Strings go straight to the parcel. Each nullable Int or
 * Boolean is written as a 0/1 presence flag, followed by the value only when the flag is 1.
 * Because the reader relies on this positional layout, adding, removing or reordering a field on
 * one side only shifts every later read.
 */
package com.belmelin.main.shared.data._02_people.users.account_model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "accounts")
data class Account(
    @PrimaryKey @SerializedName("id") @Expose val id: Int = 0,
    @SerializedName("organization") @Expose val organization: Int? = null,
    @SerializedName("email") @Expose val email: String? = null,
    @SerializedName("first_name") @Expose val firstName: String? = null,
    @SerializedName("last_name") @Expose val lastName: String? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("is_active") @Expose val isActive: Boolean? = null,
    @SerializedName("is_doctor") @Expose val isDoctor: Boolean? = null,
    @SerializedName("is_nurse") @Expose val isNurse: Boolean? = null,
    @ColumnInfo(name = "main_account") @SerializedName("main_account") @Expose val mainAccount: Int? = null,
    @SerializedName("is_temporary") @Expose val isTemporary: Boolean? = null
) : Parcelable {

    /**
     * A null title is interpolated as the text "null", which removePrefix then strips, and trim
     * drops the edge spaces. For example, title null, firstName "Anna", lastName null gives "null
     * Anna " and then "Anna". Inner double spaces stay, so "Dr", null, "Lee" gives "Dr  Lee".
     */
    fun displayName(): String {
        return try {
            "$title ${firstName ?: ""} ${lastName ?: ""}".removePrefix("null").trim()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns an empty string unless both names are non-null, so a lone first or last name is
     * never shown.
     */
    fun displayNameTitleless(): String{
        val displayName = if (firstName!=null && lastName!=null) {
            "$firstName $lastName".trim()
        } else {
            ""
        }
        return displayName
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Flag 0 means null and no value follows. Flag 1 means the value follows.
        if (organization == null){ parcel.writeInt(0) }else{
            parcel.writeInt(1)
            parcel.writeInt(organization)
        }
        // Parcel's writeString accepts null and readString returns it, so the strings need no
        // presence flag.
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(title)
        if (isActive == null){ parcel.writeInt(0) }else{
            parcel.writeInt(1)
            // The boolean is stored as the int 1 or 0 after its presence flag.
            parcel.writeInt(if (isActive == true) 1 else 0)
        }
        if (isDoctor == null){ parcel.writeInt(0) }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isDoctor == true) 1 else 0)
        }
        if (isNurse == null){ parcel.writeInt(0) }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isNurse == true) 1 else 0)
        }
        if (mainAccount == null){ parcel.writeInt(0) }else{
            parcel.writeInt(1)
            parcel.writeInt(mainAccount)
        }
        if (isTemporary == null){ parcel.writeInt(0) }else{
            parcel.writeInt(1)
            parcel.writeInt(if (isTemporary == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            // Arguments are evaluated left to right. Each let reads the flag, then reads the value
            // only when the flag is non-zero, which mirrors writeToParcel exactly.
            return Account(
                parcel.readInt(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Account> = Creator()
    }
}

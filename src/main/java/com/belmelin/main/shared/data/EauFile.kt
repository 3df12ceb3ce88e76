/*
 * Gson-mapped recipient and URL pair that can also travel in an Android Parcel, written and read
 * as two strings in the same order.
 */
package com.belmelin.main.shared.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EauFile(
    @SerializedName("recipient")
    @Expose
    val recipient: String,
    @SerializedName("url")
    @Expose
    val url: String
) : Parcelable {
    /**
     * Reads recipient then url, matching writeToParcel; a null string in the parcel fails the !!
     * with NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recipient)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EauFile> {
        override fun createFromParcel(parcel: Parcel): EauFile {
            return EauFile(parcel)
        }

        override fun newArray(size: Int): Array<EauFile?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Gson-mapped sick note id with an optional URL, made Parcelable so it can be passed between
 * Android components.
 */
package com.belmelin.main.shared.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EauSickNote(
    @SerializedName("id")
    @Expose
    val id: Int,
    @SerializedName("url")
    @Expose
    val url: String?
) : Parcelable {
    /**
     * Reads the int id before the url string, the same order writeToParcel uses; url may come back
     * null, which the nullable field accepts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EauSickNote> {
        override fun createFromParcel(parcel: Parcel): EauSickNote {
            return EauSickNote(parcel)
        }

        override fun newArray(size: Int): Array<EauSickNote?> {
            return arrayOfNulls(size)
        }
    }
}

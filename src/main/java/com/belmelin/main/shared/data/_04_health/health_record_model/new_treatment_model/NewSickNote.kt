/*
 * Sick note entry that comes from the API through Gson and is passed between Android components as
 * a Parcelable. writeToParcel and CREATOR must keep the same field order, because a parcel is read
 * back strictly in the order it was written.
 */
package com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewSickNote(
    @SerializedName("id") @Expose val id: Int,
    @SerializedName("url") @Expose val url: String?,
    @SerializedName("hidden") @Expose val hidden: Boolean?,
    @SerializedName("file_id") @Expose private val fileId: Int?,
    @SerializedName("file_url") @Expose val fileUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(url)
        // A nullable value first gets a presence marker: 0 means null, and 1 means a value
        // follows. For example, hidden = false writes 1 then 0, and hidden = null writes a single
        // 0.
        if (hidden == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hidden) 1 else 0)
        }
        if (fileId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fileId)
        }
        parcel.writeString(fileUrl)
    }

    companion object CREATOR : Parcelable.Creator<NewSickNote> {
        override fun createFromParcel(parcel: Parcel): NewSickNote {
            // Reads mirror the writes: each marker is read before its value, and the Boolean
            // becomes true for any non-zero int.
            return NewSickNote(
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NewSickNote?> {
            return arrayOfNulls(size)
        }
    }

}

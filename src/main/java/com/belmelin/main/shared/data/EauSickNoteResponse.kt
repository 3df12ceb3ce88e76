/*
 * Gson-mapped response carrying an id, an optional list of files and two insurance delivery flags,
 * also Parcelable. The parcel layout is id, a presence marker for the list, its size and entries,
 * then both flags as ints; the constructor and writeToParcel must keep that order in step.
 */
package com.belmelin.main.shared.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EauSickNoteResponse(
    @SerializedName("id")
    @Expose
    val id: Int,
    @SerializedName("files")
    @Expose
    val files: List<EauFile>?,
    @SerializedName("sent_to_insurance")
    @Expose
    val sentToInsurance: Boolean,
    @SerializedName("received_by_insurance")
    @Expose
    val receivedByInsurance: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        // Marker 0 = keine Liste, sonst folgen Größe und Einträge
        if (parcel.readInt() == 0) null else {
            // Size drives how many EauFile entries are read back, each through EauFile.CREATOR.
            val size = parcel.readInt()
            val list = ArrayList<EauFile>(size)
            repeat(size) { list.add(EauFile.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    /**
     * Weder an die Versicherung gesendet noch von ihr empfangen
     */
    fun isLegacyElectronicSickNote(): Boolean {
        return !sentToInsurance && !receivedByInsurance
    }


    /**
     * An die Versicherung gesendet und von ihr empfangen
     */
    fun wasReceivedByInsurance(): Boolean {
        return sentToInsurance && receivedByInsurance
    }


    /**
     * For two files this writes id, 1, 2, then each file's two strings, then the flags; an empty
     * list writes marker 1 and size 0, unlike null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        if (files == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(files.size)
            files.forEach { it.writeToParcel(parcel, flags) }
        }
        // Booleans go out as 1 or 0 and the constructor treats any nonzero int as true.
        parcel.writeInt(if (sentToInsurance) 1 else 0)
        parcel.writeInt(if (receivedByInsurance) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EauSickNoteResponse> {
        override fun createFromParcel(parcel: Parcel): EauSickNoteResponse {
            return EauSickNoteResponse(parcel)
        }

        override fun newArray(size: Int): Array<EauSickNoteResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * A file issued during a treatment, parsed from JSON and carried through Parcels with its four
 * fields in a fixed order.
 */
package com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belmelin.main.shared.baseUrl

import java.util.Locale

data class TreatmentIssuedFile(
    @SerializedName("id") @Expose val id: Int,
    @SerializedName("url") @Expose val url: String,
    @SerializedName("classification") @Expose val classification: Int,
    @SerializedName("mime_type") @Expose private val mime_type: String
) : Parcelable {

    /**
     * Lower-cases the mime type and compares the part after the first slash with pdf. For example,
     * application/pdf gives true and image/png gives false, while a value with no slash gives
     * true.
     */
    fun isPdf(): Boolean {
        return mime_type.lowercase(Locale.ROOT)
            .split("/").getOrNull(1)?.equals("pdf") ?: true
    }

    /**
     * Strips one trailing slash from the base and appends url as it is, so url needs its own
     * leading slash. For example, base x/ with /files/3 and token abc gives
     * x/files/3?access_token=abc.
     */
    fun getFinalUrl(context: Context, token: String?): String {
        val base = baseUrl(context).removeSuffix("/")
        return base + url + "?access_token=$token"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(url)
        parcel.writeInt(classification)
        parcel.writeString(mime_type)
    }

    companion object CREATOR : Parcelable.Creator<TreatmentIssuedFile> {
        /**
         * Reads the fields back in write order. The !! makes a missing string throw instead of
         * building the object.
         */
        override fun createFromParcel(parcel: Parcel): TreatmentIssuedFile {
            return TreatmentIssuedFile(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TreatmentIssuedFile?> {
            return arrayOfNulls(size)
        }
    }


}

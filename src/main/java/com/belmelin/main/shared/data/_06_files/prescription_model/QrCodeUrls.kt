/*
 * Keeps a prescription's QR code URLs private, exposes them only as one JSON string, and can be
 * passed through a Parcel.
 */
package com.belmelin.main.shared.data._06_files.prescription_model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * QR code URLs of a prescription.
 *
 * As JSON: {"urls":["<url>","<url>"]}
 */
@Parcelize
class QrCodeUrls(
    @SerializedName("urls")
    @Expose
    private val codes: List<String> = emptyList()
) : Parcelable {

    /**
     * An empty list gives an empty string, not {"urls":[]}; ["a","b"] is joined with "," between
     * quotes into {"urls":["a","b"]}.
     */
    fun getSingleJsonString(): String {
        return StringBuilder()
            .apply {
                if (codes.isNotEmpty()) {
                    append("""{"urls":["""")
                    append(codes.joinToString("\",\""))
                    append("\"]}")
                }
            }
            .toString()
    }
}

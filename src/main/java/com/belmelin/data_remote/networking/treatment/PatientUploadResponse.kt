/*
 * Holds one file the patient uploaded, with its URL, thumbnail URL, MIME type and name, and every
 * field is declared non-null. Gson reads uploaded_at into a java.util.Date, so its date format
 * setting decides how that value is parsed.
 */
package com.belmelin.data_remote.networking.treatment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PatientUploadResponse(
    @SerializedName("id")
    @Expose
    val id: Long,

    @SerializedName("url")
    @Expose
    val url: String,

    @SerializedName("thumbnail_url")
    @Expose
    val thumbnailUrl: String,

    @SerializedName("mime_type")
    @Expose
    val mimeType: String,

    @SerializedName("name")
    @Expose
    val name: String,

    @SerializedName("uploaded_at")
    @Expose
    val uploadedAt: Date
)

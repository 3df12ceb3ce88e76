/*
 * Holds one patient upload read by Gson from the named JSON keys and passed between Android
 * components through generated Parcelable code. Its methods classify the file type and build
 * absolute links by joining the app's base URL with the stored relative paths.
 */
package com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model

import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belmelin.main.shared.baseUrl
import kotlinx.parcelize.Parcelize
import java.util.Date

@Keep
@Parcelize
data class TreatmentPatientUpload(
    @Expose @SerializedName("url")
    val url: String,
    @Expose @SerializedName("thumbnail_url")
    private val thumbnail_url: String,
    @Expose @SerializedName("mime_type")
    private val mime_type: String,
    @Expose @SerializedName("name")
    val name: String,
    @Expose @SerializedName("uploaded_at")
    val uploaded_at: Date
) : Parcelable {
    /**
     * Takes the subtype after the slash, ignoring case, so 'application/PDF' gives true and
     * 'image/png' gives false. A mime type with no slash returns true early.
     */
    fun isPdf(): Boolean {
        return (mime_type
            .lowercase()
            .split("/")
            .getOrNull(1)
            ?: return true) == "pdf"
    }

    fun getFinalUrl(context: Context, token: String?): String {
        return baseUrl(context).removeSuffix("/") + url + "?access_token=" + token
    }

    fun getThumbnailUrl(context: Context): String {
        return baseUrl(context).removeSuffix("/") + thumbnail_url
    }
}

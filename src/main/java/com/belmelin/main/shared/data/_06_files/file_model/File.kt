/*
 * Describes one file record that Gson reads by the serialized keys, Room stores in the files table
 * keyed by id, and Parcelize lets travel in a Bundle; isPdf derives the file kind from mimeType
 * alone.
 */
package com.belmelin.main.shared.data._06_files.file_model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "files")
data class File(
    @SerializedName("id")
    @Expose
    @PrimaryKey
    val id: Int = 0,
    @SerializedName("classification")
    @Expose
    val classification: Int = 0,
    @SerializedName("creator")
    @Expose
    val creator: Int = 0,
    @SerializedName("owner")
    @Expose
    val owner: Int = 0,
    @SerializedName("health_record")
    @Expose
    val healthRecord: Int = 0,
    @SerializedName("object_id")
    @Expose
    val objectId: Int? = null,
    @SerializedName("description")
    @Expose
    val description: String? = null,
    @SerializedName("size")
    @Expose
    val size: Int = 0,
    @SerializedName("name")
    @Expose
    val name: String? = null,
    @SerializedName("uploaded_at")
    @Expose
    val uploadedAt: String? = null,
    @SerializedName("mime_type")
    @Expose
    val mimeType: String? = null,
    @SerializedName("case")
    @Expose
    var caseId: Int = 0,
    var surveyId: Int = 0,
) : Parcelable {
    // Retrieving file type from mime type; a missing mime type or subtype counts as PDF
    fun isPdf(): Boolean {
        // The subtype after the first slash is compared after lowercasing: "APPLICATION/PDF" gives
        // true, "image/png" gives false, and "pdf" alone has no index 1, so it also gives true.
        return mimeType?.lowercase()?.split("/")?.getOrNull(1)?.let { it == "pdf" } ?: true
    }
}

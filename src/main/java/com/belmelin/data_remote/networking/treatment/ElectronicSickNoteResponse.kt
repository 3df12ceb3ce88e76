/*
 * Holds one electronic sick note as Gson reads it, with its insurance delivery flags, an optional
 * hint and a list of per-recipient files.
 */
package com.belmelin.data_remote.networking.treatment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The files list holds ElectronicSickNoteFileResponse entries, and url, hint and hintType may be
 * null, while the three flags are plain Booleans.
 */
data class ElectronicSickNoteResponse(
    @SerializedName("id")
    @Expose
    val id: Long,

    @SerializedName("url")
    @Expose
    val url: String?,

    @SerializedName("sent_to_insurance")
    @Expose
    val sentToInsurance: Boolean,

    @SerializedName("received_by_insurance")
    @Expose
    val receivedByInsurance: Boolean,

    @SerializedName("hint")
    @Expose
    val hint: String?,

    @SerializedName("hint_type")
    @Expose
    val hintType: String?,

    @SerializedName("files")
    @Expose
    val files: List<ElectronicSickNoteFileResponse>,

    @SerializedName("hidden")
    @Expose
    val hidden: Boolean
)

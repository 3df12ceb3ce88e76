/*
 * Gson model of a file's id, URL, MIME type, title and optional classification; only mimeType
 * declares its JSON key, mime_type.
 */
package com.belmelin.main.shared.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class File(
    @Expose
    val id: Int,
    @Expose
    val url: String,
    @SerializedName("mime_type")
    @Expose
    val mimeType: String,
    @Expose
    val title: String,
    @Expose
    val classification: Int? = null
)

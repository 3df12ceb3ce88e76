/*
 * Holds one issued file as Gson reads it: its id, download URL, numeric classification and MIME
 * type, and none of these fields is nullable.
 */
package com.belmelin.data_remote.networking.treatment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IssuedFileResponse(
    @SerializedName("id")
    @Expose
    val id: Long,

    @SerializedName("url")
    @Expose
    val url: String,

    @SerializedName("classification")
    @Expose
    val classification: Long,

    @SerializedName("mime_type")
    @Expose
    val mimeType: String
)

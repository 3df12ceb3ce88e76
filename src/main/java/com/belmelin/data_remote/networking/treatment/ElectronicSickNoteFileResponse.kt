/*
 * Pairs one recipient string with the URL of its sick-note file, and both fields are declared
 * non-null.
 */
package com.belmelin.data_remote.networking.treatment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ElectronicSickNoteFileResponse(
    @SerializedName("recipient")
    @Expose
    val recipient: String,

    @SerializedName("url")
    @Expose
    val url: String
)

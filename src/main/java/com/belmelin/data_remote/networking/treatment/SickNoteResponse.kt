/*
 * Holds one sick note with its id and hidden flag, and fileId and fileUrl are nullable, so a note
 * may arrive without an attached file.
 */
package com.belmelin.data_remote.networking.treatment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SickNoteResponse(
    @SerializedName("id")
    @Expose
    val id: Long,

    @SerializedName("hidden")
    @Expose
    val hidden: Boolean,

    @SerializedName("file_id")
    @Expose
    val fileId: Long?,

    @SerializedName("file_url")
    @Expose
    val fileUrl: String?
)

/*
 * Holds one doctor as Gson reads it from JSON; the full_name and speciality keys map to name and
 * specialty, and every field except id is nullable.
 */
package com.belmelin.data_remote.networking.treatment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DoctorResponse(
    @SerializedName("id")
    @Expose
    val id: Long,

    @SerializedName("full_name")
    @Expose
    val name: String?,

    @SerializedName("image")
    @Expose
    val image: String?,

    @SerializedName("gender")
    @Expose
    val gender: Int?,

    @SerializedName("address")
    @Expose
    val address: String?,

    @SerializedName("speciality")
    @Expose
    val specialty: String?

)

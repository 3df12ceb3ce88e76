/*
 * Holds a patient's id and full name, and both default to null, so the class can be built with no
 * arguments.
 */
package com.belmelin.data_remote.networking.treatment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TreatmentPatientResponse(

    @SerializedName("id")
    @Expose
    val id: Long? = null,

    @SerializedName("full_name")
    @Expose
    val fullName: String? = null

)

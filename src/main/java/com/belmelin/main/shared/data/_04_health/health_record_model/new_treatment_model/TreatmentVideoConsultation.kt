/*
 * Holds a video consultation's id, status and tan_code as read by Gson, and passes them between
 * Android components through generated Parcelable code. Only id can be read from outside.
 */
package com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TreatmentVideoConsultation(
    @Expose @SerializedName("id")
    val id: Int,
    @Expose @SerializedName("status")
    private val status: Int,
    @Expose @SerializedName("tan_code")
    private val tan_code: String
) : Parcelable

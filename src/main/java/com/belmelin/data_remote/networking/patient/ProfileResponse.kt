/*
 * Holds profile data for a patient or child, filled by Gson or built in code through the
 * constructor. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, which Gson can use. Keys absent from the JSON then keep the defaults, e.g. gender
 * "unknown" and mobile "". equals and hashCode cover all six fields, including the private id.
 */
package com.belmelin.data_remote.networking.patient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfileResponse(id:Int = 0, birthDate: String? = null, gender: String = "unknown", mobile: String = "",
                      picture: String? = null, primaryResidencyState: String? = null) {
    /**
     * Private with no getter, so only equals, hashCode and toString read it. Two profiles whose
     * public fields match but whose ids differ are therefore unequal.
     */
    @SerializedName("id")
    @Expose
    private var id: Int = id

    /**
     * Kept as a raw String, so no date parsing happens here, unlike the Date fields in the other
     * responses.
     */
    @SerializedName("birth_date")
    @Expose
    val birthDate: String? = birthDate

    @SerializedName("gender")
    @Expose
    val gender: String = gender

    @SerializedName("mobile")
    @Expose
    var mobile: String = mobile
        private set

    @SerializedName("picture")
    @Expose
    var picture: String? = picture
        private set

    @SerializedName("primary_residency_state")
    @Expose
    var primaryResidencyState: String? = primaryResidencyState
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileResponse) return false

        if (id != other.id) return false
        if (birthDate != other.birthDate) return false
        if (gender != other.gender) return false
        if (mobile != other.mobile) return false
        if (picture != other.picture) return false
        if (primaryResidencyState != other.primaryResidencyState) return false

        return true
    }

    /**
     * gender and mobile are non-null and hash directly, while each of the three nullable fields
     * adds 0 when null.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + gender.hashCode()
        result = 31 * result + mobile.hashCode()
        result = 31 * result + (picture?.hashCode() ?: 0)
        result = 31 * result + (primaryResidencyState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProfileResponse(id=$id, birthDate=$birthDate, gender=$gender, mobile=$mobile, " +
                "picture=$picture, primaryResidencyState=$primaryResidencyState)"
    }
}

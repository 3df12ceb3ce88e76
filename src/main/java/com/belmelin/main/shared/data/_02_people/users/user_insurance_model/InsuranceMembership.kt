/*
 * Holds one user's insurance membership, parsed by Gson and stored by Room as a row of
 * userInsurances keyed by id. Gson fills the backing fields directly, so values that outside code
 * may only read still come from the response.
 */
package com.belmelin.main.shared.data._02_people.users.user_insurance_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "userInsurances")
class InsuranceMembership {
    /**
     * Callers get this upper-cased by the custom getter, and a null number stays null. The field
     * itself keeps the casing it was given.
     */
    @field:SerializedName("insurant_number")
    @field:Expose
    var insurantNumber: String? = null
        get() = field?.uppercase()

    @PrimaryKey
    @field:SerializedName("id")
    @field:Expose
    var id: Int = 0

    @field:SerializedName("insurance_card_expiration_date")
    @field:Expose
    var expirationDate: String? = null

    @field:SerializedName("is_valid")
    @field:Expose
    var isValid: Boolean = false
        /**
         * Only this class can assign isValid, so outside code sees it as Gson wrote it from
         * is_valid, or false when that key is absent.
         */
        private set

    @field:SerializedName("insurance")
    @field:Expose
    var insurance: Int = 0

    @field:SerializedName("ik_number")
    @field:Expose
    var ikNumber: String? = null

    @SerializedName("owner")
    @Expose
    var owner: Int = 0

    @SerializedName("insurance_member_type")
    @Expose
    var memberType: Int? = null

    // This is a local variable not coming from the API Response
    private var isPremium: Boolean? = false
    fun isPremium(): Boolean? {
        return isPremium
    }
}

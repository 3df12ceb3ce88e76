/*
 * Describes an insurance provider as received from the API and cached by Room in
 * insurance_providers, keyed by id. The nested AdditionalInfo object arrives in addons. The last
 * three fields state what an insurant number for this provider needs: whether one is required, an
 * optional display alias and an optional pattern string.
 */
package com.belmelin.main.shared.data._03_organizations.insurances_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "insurance_providers")
class InsuranceProvider {
    /**
     * Unique ID used mainly as primary key for insurance provider table
     */
    @PrimaryKey
    @field:SerializedName("id")
    @field:Expose
    var id = 0

    @field:SerializedName("service_hotline")
    @field:Expose
    var hotline: String? = null

    @field:SerializedName("service_email")
    @field:Expose
    var email: String? = null

    @field:SerializedName("short_name")
    @field:Expose
    var shortName: String? = null

    @field:SerializedName("portal_id")
    @field:Expose
    var portalId: String? = null

    @field:SerializedName("additional_details")
    @field:Expose
    var addons: AdditionalInfo? = null

    @field:SerializedName("logo")
    @field:Expose
    var logo: String? = null

    /**
     * Filled from the JSON key is_partner. It stays null when the key is missing, unlike the
     * primitive flags below, which fall back to false.
     */
    @field:SerializedName("is_partner")
    @field:Expose
    var isSelectiveInsurance: Boolean? = null

    @field:SerializedName("name")
    @field:Expose
    var name: String? = null

    @field:SerializedName("insurance_type_code")
    @field:Expose
    var insuranceTypeCode = 0

    /**
     * Non-null with an empty default, so a response that lacks the key leaves it as an empty
     * string rather than null.
     */
    @field:SerializedName("insurance_type")
    @field:Expose
    var insuranceType: String = ""

    @field:SerializedName("private")
    @field:Expose
    var isPrivate = false

    @field:SerializedName("requires_insurant_number")
    @field:Expose
    var requiresInsurantNumber = false

    @field:SerializedName("custom_insurant_number_alias")
    @field:Expose
    var customInsuranceNumberAlias: String? = null

    @field:SerializedName("insurant_number_pattern")
    @field:Expose
    var insurantNumberPattern: String? = null
}

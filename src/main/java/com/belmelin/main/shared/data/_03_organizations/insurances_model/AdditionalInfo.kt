/*
 * Carries optional extra details of an insurance provider, read from the additional_details object
 * in its JSON: service hours, text about other services and tariffs, and links to more on each.
 * Any field stays null when its key is missing. The two agreement links are private and have no
 * accessor in this class.
 */
package com.belmelin.main.shared.data._03_organizations.insurances_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdditionalInfo {

    @field:SerializedName("other_services")
    @field:Expose
    var otherServices: String? = null

    @field:SerializedName("hours")
    @field:Expose
    var hours: String? = null

    @field:SerializedName("link_other_services")
    @field:Expose
    var linkToOtherServices: String? = null

    @field:SerializedName("tarif_information")
    @field:Expose
    var tarifInfo: String? = null

    @field:SerializedName("link_tarif_info")
    @field:Expose
    var linkTarifInfo: String? = null

    @field:SerializedName("participation_agreement_link")
    @field:Expose
    private var participationAgreeementURL: String? = null

    @field:SerializedName("transmission_agreement_link")
    @field:Expose
    private var transmissionAgreeementURL: String? = null

}

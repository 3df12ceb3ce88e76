/*
 * Gson model that pairs an organization's numeric id, readable from outside, with a portal id kept
 * private here.
 */
package com.belmelin.main.shared.data._03_organizations.organizations_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrganizationId {

    @field:SerializedName("portal_id")
    @field:Expose
    private val portalId: String? = null

    @field:SerializedName("id")
    @field:Expose
    var id = 0
        private set

}

/*
 * Gson model of a dated link to an insurance, identified by insuranceId, with start and end dates
 * kept as strings. Outside code can read these properties but only the class can assign them.
 */
package com.belmelin.main.shared.data._03_organizations.insurances_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InsurancePartnership {

    @field:SerializedName("insurance_id")
    @field:Expose
    var insuranceId = 0
        private set

    @field:SerializedName("end_date")
    @field:Expose
    var endDate: String? = null
        private set

    @field:SerializedName("id")
    @field:Expose
    private var id = 0

    @field:SerializedName("start_date")
    @field:Expose
    var startDate: String? = null
        private set

}

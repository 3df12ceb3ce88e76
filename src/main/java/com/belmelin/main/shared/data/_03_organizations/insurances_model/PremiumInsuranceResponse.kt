/*
 * Reads the boolean under the key message into isWhitelistedPremium. It is false when the key is
 * absent.
 */
package com.belmelin.main.shared.data._03_organizations.insurances_model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PremiumInsuranceResponse {

    @SerializedName("message")
    @Expose
    var isWhitelistedPremium = false
        private set

}

/*
 * Models one entry of the subaccounts list in PatientResponse, reusing the parent payload's
 * account, profile and insurance keys but without preferences or remote config. Gson fills the
 * fields and outside code only reads them. equals and hashCode delegate to each nested object's
 * own equals and hashCode, so two children match only when every nested value matches.
 */
package com.belmelin.data_remote.networking.patient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belmelin.data_remote.networking.insurance.InsuranceProviderResponse

class ChildResponse {
    /**
     * account and profile are lateinit, so if a child's JSON lacks either one, reading it throws,
     * and so do equals, hashCode and toString.
     */
    @SerializedName("account")
    @Expose
    lateinit var account: AccountResponse
        private set

    @SerializedName("profile")
    @Expose
    lateinit var profile: ProfileResponse
        private set

    /**
     * Null when the child has no membership; hashCode then counts it as 0.
     */
    @SerializedName("insurance_membership")
    @Expose
    var insuranceMembershipRecord: InsuranceMembershipRecordResponse? = null
        private set

    @SerializedName("insurance_membership_organization")
    @Expose
    var insuranceProvider: InsuranceProviderResponse? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChildResponse) return false

        if (account != other.account) return false
        if (profile != other.profile) return false
        if (insuranceMembershipRecord != other.insuranceMembershipRecord) return false
        if (insuranceProvider != other.insuranceProvider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = account.hashCode()
        result = 31 * result + profile.hashCode()
        result = 31 * result + (insuranceMembershipRecord?.hashCode() ?: 0)
        result = 31 * result + (insuranceProvider?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChildResponse(account=$account, profile=$profile, " +
                "insuranceMembershipRecord=$insuranceMembershipRecord, insuranceProvider=$insuranceProvider)"
    }
}

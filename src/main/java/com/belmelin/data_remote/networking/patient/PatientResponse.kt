/*
 * Top-level payload of the patient endpoint in PatientService: Gson parses the response body into
 * this tree of account, profile, preferences, subaccounts and insurance objects. The class adds no
 * logic beyond equality, hashing and printing. Each of these walks into the nested responses and
 * the children list, so comparing two patients compares the whole tree. Fields are readable
 * everywhere, but only Gson or this class writes them.
 */
package com.belmelin.data_remote.networking.patient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.belmelin.data_remote.networking.insurance.InsuranceProviderResponse
import com.belmelin.data_remote.networking.insurance.RemoteConfigResponse

class PatientResponse {
    /**
     * account, profile, preferences and children are all lateinit. Each must come from the JSON
     * before it is read, and before equals, hashCode or toString is called.
     */
    @SerializedName("account")
    @Expose
    lateinit var account: AccountResponse
        private set

    @SerializedName("profile")
    @Expose
    lateinit var profile: ProfileResponse
        private set

    @SerializedName("preferences")
    @Expose
    lateinit var preferences: AccountPreferencesResponse
        private set

    /**
     * The JSON key is subaccounts; an empty JSON array gives an empty list here.
     */
    @SerializedName("subaccounts")
    @Expose
    lateinit var children: List<ChildResponse>
        private set

    @SerializedName("insurance_membership")
    @Expose
    var insuranceMembershipRecord: InsuranceMembershipRecordResponse? = null
        private set

    @SerializedName("insurance_membership_organization")
    @Expose
    var insuranceProvider: InsuranceProviderResponse? = null
        private set

    /**
     * Parsed from its own top-level key, next to the provider object rather than inside it; null
     * when the key is absent.
     */
    @SerializedName("insurance_membership_organization_remote_config")
    @Expose
    var remoteConfig: RemoteConfigResponse? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PatientResponse) return false

        if (account != other.account) return false
        if (profile != other.profile) return false
        if (preferences != other.preferences) return false
        // List equality is ordered and goes element by element through ChildResponse.equals, so
        // the same children in a different order are not equal.
        if (children != other.children) return false
        if (insuranceMembershipRecord != other.insuranceMembershipRecord) return false
        if (insuranceProvider != other.insuranceProvider) return false
        if (remoteConfig != other.remoteConfig) return false

        return true
    }

    override fun hashCode(): Int {
        var result = account.hashCode()
        result = 31 * result + profile.hashCode()
        result = 31 * result + preferences.hashCode()
        // Hashes the list element by element through ChildResponse.hashCode, so order changes the
        // result here too.
        result = 31 * result + children.hashCode()
        result = 31 * result + (insuranceMembershipRecord?.hashCode() ?: 0)
        result = 31 * result + (insuranceProvider?.hashCode() ?: 0)
        result = 31 * result + (remoteConfig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PatientResponse(account=$account, profile=$profile, preferences=$preferences, " +
                "children=$children, insuranceMembershipRecord=$insuranceMembershipRecord, " +
                "insuranceProvider=$insuranceProvider, remoteConfig=$remoteConfig)"
    }
}

/*
 * Holds one insurance membership as Gson parses it: member number, insurance and owner references,
 * member type, verification and card expiry dates, and a premium benefits opt-in. Only Gson or the
 * class itself writes the values; the insurance and owner ids cannot even be read from outside.
 * equals, hashCode and toString still include every field, private ones too. So two records whose
 * public values match but whose insurance or owner differ are not equal.
 */
package com.belmelin.data_remote.networking.patient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

class InsuranceMembershipRecordResponse {
    @SerializedName("id")
    @Expose
    var id: Int = 0
        private set

    @SerializedName("insurant_number")
    @Expose
    var insurantNumber: String? = null
        private set

    /**
     * Private with no getter, so only equals, hashCode and toString reach this value. It is
     * nullable, unlike the owner id below, so a missing insurance key stays distinct from 0.
     */
    @SerializedName("insurance")
    @Expose
    private var insuranceId: Int? = null

    /**
     * Non-null Int defaulting to 0, so an absent owner key takes part in comparisons as 0.
     */
    @SerializedName("owner")
    @Expose
    private var accountId: Int = 0

    @SerializedName("insurance_member_type")
    @Expose
    var insuranceMemberType: Int? = null
        private set

    @SerializedName("verified_at")
    @Expose
    var verifiedAt: Date? = null
        private set

    @SerializedName("insurance_card_expiration_date")
    @Expose
    var insuranceCardExpirationDate: Date? = null
        private set

    /**
     * Three states: null when the key is missing or null, otherwise true or false.
     */
    @SerializedName("premium_benefits_opt_in")
    @Expose
    var premiumBenefitsOptIn: Boolean? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InsuranceMembershipRecordResponse) return false

        if (id != other.id) return false
        if (insurantNumber != other.insurantNumber) return false
        if (insuranceId != other.insuranceId) return false
        if (accountId != other.accountId) return false
        if (insuranceMemberType != other.insuranceMemberType) return false
        if (verifiedAt != other.verifiedAt) return false
        if (insuranceCardExpirationDate != other.insuranceCardExpirationDate) return false
        if (premiumBenefitsOptIn != other.premiumBenefitsOptIn) return false

        return true
    }

    /**
     * Starts from id and multiplies by 31 before adding each of the seven other fields, so when
     * all of them are null or 0 the result is id·31^7 wrapped into Int range.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (insurantNumber?.hashCode() ?: 0)
        result = 31 * result + (insuranceId?.hashCode() ?: 0)
        result = 31 * result + accountId.hashCode()
        result = 31 * result + (insuranceMemberType?.hashCode() ?: 0)
        result = 31 * result + (verifiedAt?.hashCode() ?: 0)
        result = 31 * result + (insuranceCardExpirationDate?.hashCode() ?: 0)
        result = 31 * result + (premiumBenefitsOptIn?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InsuranceMembershipRecordResponse(id=$id, insurantNumber=$insurantNumber, " +
                "insuranceId=$insuranceId, accountId=$accountId, insuranceMemberType=$insuranceMemberType, " +
                "verifiedAt=$verifiedAt, insuranceCardExpirationDate=$insuranceCardExpirationDate, " +
                "premiumBenefitsOptIn=$premiumBenefitsOptIn)"
    }
}

/*
 * Holds one insurance membership with an optional number, type, provider, verification and
 * card-expiry dates and a benefits opt-in flag, and derives whether the patient is publicly
 * insured.
 */
package com.belmelin.domain.entity.patient

import com.belmelin.domain.entity.insurance.InsuranceProvider
import com.belmelin.domain.entity.insurance.InsuranceType
import java.util.Date

data class InsuranceMembershipRecord(
    val id: Int,
    val insurantNumber: String?,
    val insuranceMembershipType: InsuranceMembershipType?,
    val insuranceProvider: InsuranceProvider?,
    val verifiedAt: Date?,
    val insuranceCardExpiresAt: Date?,
    val premiumBenefitsOptIn: Boolean?
) {

    /**
     * Three-valued: null when no provider is set, otherwise true only when the provider's type
     * equals InsuranceType.PUBLIC.
     */
    fun isPubliclyInsuredPatient(): Boolean? {
        return insuranceProvider?.let { it.type == InsuranceType.PUBLIC }
    }

}

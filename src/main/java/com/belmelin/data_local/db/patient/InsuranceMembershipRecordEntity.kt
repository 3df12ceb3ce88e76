/*
 * Holds one insurance membership record: every field, including the id, is an EncryptedString
 * except premiumBenefitsOptIn, which is a nullable Boolean.
 */
package com.belmelin.data_local.db.patient

import com.belmelin.data_local.encryption.EncryptedString

data class InsuranceMembershipRecordEntity(
    val id: EncryptedString,
    val insuranceProviderId: EncryptedString,
    val insurantNumber: EncryptedString,
    val insuranceMembershipType: EncryptedString,
    val verifiedAt: EncryptedString,
    val insuranceCardExpiresAt: EncryptedString,
    val premiumBenefitsOptIn: Boolean?
)

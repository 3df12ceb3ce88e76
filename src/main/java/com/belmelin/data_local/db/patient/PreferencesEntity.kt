/*
 * Holds patient preferences; of its four fields, only acceptanceUpdatedAt is an EncryptedString.
 */
package com.belmelin.data_local.db.patient

import com.belmelin.data_local.encryption.EncryptedString

data class PreferencesEntity(
    val emailSubscriptionStatus: String,
    val newsletterStatus: Int,
    val consentAnonymizedProductAnalysis: Boolean?,
    val acceptanceUpdatedAt: EncryptedString
)

/*
 * Holds a patient or child account: its four text fields are EncryptedString, plus temporary-user
 * and premium flags.
 */
package com.belmelin.data_local.db.patient

import com.belmelin.data_local.encryption.EncryptedString

data class AccountEntity(
    val email: EncryptedString,
    val firstName: EncryptedString,
    val lastName: EncryptedString,
    val title: EncryptedString,
    val isTemporaryUser: Boolean?,
    val isPremiumPatient: Boolean
)

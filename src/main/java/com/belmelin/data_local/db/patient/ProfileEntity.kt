/*
 * Holds personal profile details; all five fields are EncryptedString, and none is nullable.
 */
package com.belmelin.data_local.db.patient

import com.belmelin.data_local.encryption.EncryptedString

data class ProfileEntity(
    val birthDate: EncryptedString,
    val gender: EncryptedString,
    val mobile: EncryptedString,
    val picture: EncryptedString,
    val primaryResidencyState: EncryptedString
)

/*
 * Local doctor record: every field except the Long id is typed EncryptedString.
 */
package com.belmelin.data_local.db.treatment

import com.belmelin.data_local.encryption.EncryptedString

data class DoctorEntity(
    val id: Long,
    val name: EncryptedString,
    val image: EncryptedString,
    val gender: EncryptedString,
    val address: EncryptedString,
    val specialty: EncryptedString
)

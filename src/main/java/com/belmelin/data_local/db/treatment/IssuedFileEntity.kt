/*
 * Local record of a file issued for a treatment; url and mimeType are EncryptedString, while
 * classification stays a plain domain type.
 */
package com.belmelin.data_local.db.treatment

import com.belmelin.data_local.encryption.EncryptedString
import com.belmelin.domain.entity.treatment.FileClassification

data class IssuedFileEntity(
    val id: Long,
    val treatmentId: Long,
    val url: EncryptedString,
    val classification: FileClassification,
    val mimeType: EncryptedString
)

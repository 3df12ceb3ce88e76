/*
 * A patient's upload for a treatment; every text field is EncryptedString, while id, treatmentId
 * and uploadedAt stay plain.
 */
package com.belmelin.data_local.db.treatment

import com.belmelin.data_local.encryption.EncryptedString

import java.util.Date

data class PatientUploadEntity(
    val id: Long,
    val treatmentId: Long,
    val url: EncryptedString,
    val thumbnailUrl: EncryptedString,
    val mimeType: EncryptedString,
    val name: EncryptedString,
    val uploadedAt: Date
)

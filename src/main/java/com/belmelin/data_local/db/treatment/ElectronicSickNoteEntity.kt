/*
 * Local sick-note record linked to a treatment by treatmentId; only url is EncryptedString, while
 * hint and hintType stay plain and nullable.
 */
package com.belmelin.data_local.db.treatment

import com.belmelin.data_local.encryption.EncryptedString
import com.belmelin.domain.entity.treatment.HintType

data class ElectronicSickNoteEntity(
    val id: Long,
    val treatmentId: Long,
    val url: EncryptedString,
    val sentToInsurance: Boolean,
    val receivedByInsurance: Boolean,
    val hint: String?,
    val hintType: HintType?,
    val hidden: Boolean
)

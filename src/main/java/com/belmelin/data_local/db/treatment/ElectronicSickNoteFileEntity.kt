/*
 * A sick-note file linked by electronicSickNoteId and tagged with a recipient; it has no id, and
 * url is EncryptedString.
 */
package com.belmelin.data_local.db.treatment

import com.belmelin.data_local.encryption.EncryptedString
import com.belmelin.domain.entity.treatment.ElectronicSickNoteRecipient

data class ElectronicSickNoteFileEntity(
    val electronicSickNoteId: Long,
    val recipient: ElectronicSickNoteRecipient,
    val url: EncryptedString
)

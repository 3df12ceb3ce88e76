package com.belmelin.domain.entity.treatment

// An electronic sick note file addressed to a single recipient.
data class ElectronicSickNoteFile(
    val recipient: ElectronicSickNoteRecipient,
    val url: String
)

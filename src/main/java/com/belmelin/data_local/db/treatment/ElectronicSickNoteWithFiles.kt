/*
 * Pairs one sick-note entity with its list of file entities.
 */
package com.belmelin.data_local.db.treatment

data class ElectronicSickNoteWithFiles(
    val electronicSickNote: ElectronicSickNoteEntity,
    val files: List<ElectronicSickNoteFileEntity>
)

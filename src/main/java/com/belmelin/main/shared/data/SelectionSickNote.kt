/*
 * Holds lists of urls and event strings, plus which selection view applies.
 */
package com.belmelin.main.shared.data

data class SelectionSickNote(
    val urls: List<String> = listOf(),
    val selectionViewType: SickNoteSelectionViewType = SickNoteSelectionViewType.BOTH,
    val event: List<String> = listOf()
)

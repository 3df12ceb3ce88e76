/*
 * Sick notes to offer plus the view type that presents them.
 */
package com.belmelin.main.shared.data

data class ESickNoteSelectionOptions(
    val sickNotes: List<ESickNote> = listOf(),
    val selectionViewType: SickNoteSelectionViewType = SickNoteSelectionViewType.BOTH
)

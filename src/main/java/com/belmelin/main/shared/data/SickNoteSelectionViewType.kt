/*
 * Three selection modes; SelectionSickNote uses BOTH as its default.
 */
package com.belmelin.main.shared.data

enum class SickNoteSelectionViewType {
    ONLY_INSURANCE, ONLY_EMPLOYEE, BOTH
}

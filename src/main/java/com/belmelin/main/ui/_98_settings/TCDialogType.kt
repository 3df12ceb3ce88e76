/*
 * Chooses how TCDialogFragment sets up its picker; FEEDBACK sets up none.
 */
package com.belmelin.main.ui._98_settings

enum class TCDialogType {
    FEEDBACK,
    MONTH_AND_YEAR,
    FULL_DATE_PICKER
}

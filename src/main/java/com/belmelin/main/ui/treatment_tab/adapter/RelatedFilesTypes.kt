/*
 * Declares two kinds of related file: issued files and prescriptions.
 */
package com.belmelin.main.ui.treatment_tab.adapter

enum class RelatedFilesTypes {
    ISSUED_FILE,
    PRESCRIPTION
}

/*
 * Holds up to three recipient sick notes and turns the employer and insurance copies into
 * selection options; the patient copy is never offered.
 */
package com.belmelin.main.shared.data

data class ESickNoteGroup(
    val forEmployer: ESickNote? = null,
    val forInsurance: ESickNote? = null,
    val forPatient: ESickNote? = null
) {

    fun getESickNoteSelectionOptions(): ESickNoteSelectionOptions {
        val employerNull = forEmployer == null
        val insuranceNull = forInsurance == null

        // Both present gives BOTH with employer first; at least one of the two must be set, since
        // the employer-null branch dereferences forInsurance with !!.
        return when {
            !employerNull && !insuranceNull -> ESickNoteSelectionOptions(
                sickNotes = listOf(
                    forEmployer!!,
                    forInsurance!!
                ), selectionViewType = SickNoteSelectionViewType.BOTH
            )
            employerNull -> ESickNoteSelectionOptions(
                sickNotes = listOf(forInsurance!!),
                selectionViewType = SickNoteSelectionViewType.ONLY_INSURANCE
            )
            else -> ESickNoteSelectionOptions(
                sickNotes = listOf(forEmployer!!),
                selectionViewType = SickNoteSelectionViewType.ONLY_EMPLOYEE
            )
        }
    }
}

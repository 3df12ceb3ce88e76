/*
 * Holds a survey's documents and a stored yyyy-MM-dd date string, parsed on demand to give the
 * year or a short day-month label.
 */
package com.belmelin.main.documentation_tab.model

import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class SurveyModel(
    val surveyId: Int,
    val date: String,
    val supportCanAccessDocuments: Boolean,
    val documents: List<DocumentModel>,
) {
    fun yearAsInt(): Int {
        return localDate().year
    }

    fun formattedDate(): String {
        // Day and month are unpadded, each followed by a dot.
        val outputFormatter = DateTimeFormatter.ofPattern("d.M.")
        return outputFormatter.format(localDate())
    }

    /**
     * Reparsed on every call; a date not in yyyy-MM-dd form throws, so both public methods fail
     * with it.
     */
    private fun localDate(): LocalDate {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return LocalDate.parse(date, formatter)
    }

    companion object
}

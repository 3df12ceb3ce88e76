/*
 * Mutable holder for three optional URLs, each null until assigned.
 */
package com.belmelin.main.shared.data

data class EauSickNoteInfo(
    var patientUrl: String? = null,
    var employerUrl: String? = null,
    var insuranceUrl: String? = null
)

/*
 * Maps a raw string onto a treatment state, keeping each constant's string private to the enum.
 */
package com.belmelin.domain.entity.treatment

enum class TreatmentState(private val value: String) {
    UPCOMING("upcoming"),
    PAST("past"),
    PENDING("pending"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Past" or any unlisted string gives UNKNOWN
         * rather than an error.
         */
        fun fromValue(value: String) = when(value) {
            TreatmentState.UPCOMING.value -> TreatmentState.UPCOMING
            TreatmentState.PAST.value -> TreatmentState.PAST
            TreatmentState.PENDING.value -> TreatmentState.PENDING
            else -> TreatmentState.UNKNOWN
        }
    }
}

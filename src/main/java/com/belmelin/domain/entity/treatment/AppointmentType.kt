/*
 * Appointment kinds, each paired with the string that identifies it.
 */
package com.belmelin.domain.entity.treatment

enum class AppointmentType(private val value: String) {
    UNKNOWN("unknown"),
    ASYNCHRONOUS("no-appointment"),
    SYNCHRONOUS("preferred-date"),
    AS_SOON_AS_POSSIBLE("asap");

    companion object {
        /**
         * Maps only the three listed strings. Any other input, including "unknown", falls to
         * UNKNOWN.
         */
        fun fromValue(value : String) = when (value) {
            "no-appointment" -> ASYNCHRONOUS
            "asap" -> AS_SOON_AS_POSSIBLE
            "preferred-date" -> SYNCHRONOUS
            else -> UNKNOWN
        }
    }
}

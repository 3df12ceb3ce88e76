/*
 * Reasons a treatment case ended, each tied to its string value, with UNKNOWN as the fallback.
 */
package com.belmelin.domain.entity.treatment

enum class CaseState(val value: String) {
    EXPIRED("expired"),
    PATIENT_NOT_REACHED("patient_not_reached"),
    APPOINTMENT_CANCELLED("appointment_cancelled"),
    DOCTOR_NOT_AVAILABLE("doctor_not_available"),
    REQUEST_REJECTED("request_rejected"),
    REQUEST_ADJUSTED("request_adjusted"),
    REQUEST_FAILED_OTHER("request_failed_other"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Compares the input against each constant's value exactly. A null input, differently
         * cased text such as "EXPIRED", or an unlisted string all return UNKNOWN.
         */
        fun fromString(value: String?): CaseState {
            return when (value) {
                EXPIRED.value -> EXPIRED
                PATIENT_NOT_REACHED.value -> PATIENT_NOT_REACHED
                APPOINTMENT_CANCELLED.value -> APPOINTMENT_CANCELLED
                DOCTOR_NOT_AVAILABLE.value -> DOCTOR_NOT_AVAILABLE
                REQUEST_REJECTED.value -> REQUEST_REJECTED
                REQUEST_ADJUSTED.value -> REQUEST_ADJUSTED
                REQUEST_FAILED_OTHER.value -> REQUEST_FAILED_OTHER
                else -> UNKNOWN
            }
        }
    }
}

package com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model

/**
 *  States Ids represent reason why the case is no longer active
 */
enum class CaseState {
    /**
     * Renaming a constant changes the strings name() returns and valueOf() accepts.
     */
    expired,
    patient_not_reached,
    appointment_cancelled,
    doctor_not_available,
    request_rejected,
    request_adjusted,
    request_failed_other

}

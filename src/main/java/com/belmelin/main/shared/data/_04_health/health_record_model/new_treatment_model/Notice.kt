/*
 * Notice kinds. Gson matches JSON strings to these exact lower-case names.
 */
package com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model

enum class Notice {
    doctor_not_available,
    join_waiting_room,
    get_insurance_card,
    get_insurance_card_for_child,
    doctor_creating_documents
}

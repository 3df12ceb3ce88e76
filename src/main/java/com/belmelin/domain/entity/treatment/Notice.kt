/*
 * Maps notice strings from their text values to Notice constants, and any unmatched or null string
 * gives UNKNOWN.
 */
package com.belmelin.domain.entity.treatment

enum class Notice(val value: String) {
    DOCTOR_NOT_AVAILABLE("doctor_not_available"),
    JOIN_WAITING_ROOM("join_waiting_room"),
    GET_INSURANCE_CARD("get_insurance_card"),
    GET_INSURANCE_CARD_FOR_CHILD("get_insurance_card_for_child"),
    DOCTOR_CREATING_DOCUMENTS("doctor_creating_documents"),
    UNKNOWN("unknown");
    companion object {
        /**
         * Each constant's value is matched by its own branch, so a new constant also needs a
         * branch here; both "unknown" and null fall through to UNKNOWN.
         */
        fun fromString(value: String?): Notice = when (value) {
            DOCTOR_NOT_AVAILABLE.value -> DOCTOR_NOT_AVAILABLE
            JOIN_WAITING_ROOM.value -> JOIN_WAITING_ROOM
            GET_INSURANCE_CARD.value -> GET_INSURANCE_CARD
            GET_INSURANCE_CARD_FOR_CHILD.value -> GET_INSURANCE_CARD_FOR_CHILD
            DOCTOR_CREATING_DOCUMENTS.value -> DOCTOR_CREATING_DOCUMENTS
            else -> UNKNOWN
        }
    }
}

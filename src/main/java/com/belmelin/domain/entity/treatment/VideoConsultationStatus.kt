/*
 * Lists video consultation statuses with integer codes, and decodes them from either an integer or
 * a string.
 */
package com.belmelin.domain.entity.treatment

enum class VideoConsultationStatus(val value: Int) {
    UNKNOWN(-1),
    INITIALIZED(0),
    IN_PROGRESS(1),
    COMPLETED(2),
    FAILED(3),
    CANCELED_BY_DOCTOR(4),
    CANCELED_BY_PATIENT(5),
    EXPIRED(6),
    COMPLETED_SUCCESSFULLY(7),
    COMPLETED_UNSUCCESSFULLY(8),
    ;

    companion object {
        /**
         * Any code outside -1..8 gives UNKNOWN.
         */
        fun fromValue(value: Int) = values().find { it.value == value } ?: UNKNOWN
        /**
         * The string form differs from the integer form: "canceled" always means
         * CANCELED_BY_DOCTOR, and any unlisted string, including "unknown", yields COMPLETED.
         */
        fun fromValue(value: String) = when (value) {
            "canceled" -> CANCELED_BY_DOCTOR
            "in_progress" -> IN_PROGRESS
            "video_room_join_failed" -> FAILED
            "tan_code_expired_exception" -> EXPIRED
            "initialized" -> INITIALIZED
            else -> COMPLETED
        }
    }
}

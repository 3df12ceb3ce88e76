/*
 * Maps integer status codes to PrescriptionStatus constants.
 */
package com.belmelin.domain.entity.treatment

enum class PrescriptionStatus(val value: Int) {
    UNKNOWN(0),
    CREATING(1),
    CREATED(2),
    SIGNED(4),
    TRANSFERRED(5),
    READY_FOR_PICK_UP(6),
    DECLINED(7),
    CLOSED(8),
    EXPIRED(9),
    CANCELLED_BY_PATIENT(11),
    TRANSFERRED_TO_PARTNER(12),
    ERX(14),
    AT_SPROOF(15),
    READY_FOR_DELIVERY(16),
    ERX_APPROVED(17),
    ERX_SIGNED(18),
    ERX_SENT(19),
    ERX_FAILED(20);

    companion object {
        /**
         * Searches every constant for an equal code; unlisted codes such as 3, 10 and 13, or any
         * other, give UNKNOWN, as does 0.
         */
        fun fromInt(value: Int): PrescriptionStatus = PrescriptionStatus.values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}

/*
 * Maps membership kinds to the integer codes 1 to 3.
 */
package com.belmelin.domain.entity.patient

enum class InsuranceMembershipType(val value: Int) {
    FULL_MEMBER(1),
    FAMILY_MEMBER(2),
    PENSION_MEMBER(3);

    companion object {

        /**
         * Returns null rather than a default for null or any code outside 1 to 3, so callers must
         * handle absence.
         */
        fun fromInt(value: Int?): InsuranceMembershipType? {
            return when (value) {
                1 -> FULL_MEMBER
                2 -> FAMILY_MEMBER
                3 -> PENSION_MEMBER
                else -> null
            }
        }

    }
}

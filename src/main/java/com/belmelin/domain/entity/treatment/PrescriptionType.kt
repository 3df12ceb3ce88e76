/*
 * Converts prescription types to and from integer codes.
 */
package com.belmelin.domain.entity.treatment

enum class PrescriptionType(private val value: String) {
    UNKNOWN("unknown"),
    PRIVATE_PRESCRIPTION("private"),
    RECOMMENDED_PRESCRIPTION("recommended"),
    PUBLIC_PRESCRIPTION("public");

    /**
     * UNKNOWN gives 0.
     */
    fun toInt(): Int =
        when (this) {
            PRIVATE_PRESCRIPTION -> 1
            RECOMMENDED_PRESCRIPTION -> 2
            PUBLIC_PRESCRIPTION -> 3
            else -> 0
        }

    companion object {
        /**
         * Codes 3 and 4 both give PUBLIC_PRESCRIPTION, so 4 comes back from toInt as 3; any other
         * code, including 0, gives UNKNOWN.
         */
        fun fromInt(value: Int): PrescriptionType =
            when (value) {
                1 -> PRIVATE_PRESCRIPTION
                2 -> RECOMMENDED_PRESCRIPTION
                3, 4 -> PUBLIC_PRESCRIPTION
                else -> UNKNOWN
            }
    }
}

/*
 * Models gender as an enum that can be parsed from integer codes or from its string values, and
 * that renders German display labels through toString.
 */
package com.belmelin.domain.entity.patient

enum class Gender(val value: String) {
    UNKNOWN("unknown"),
    MALE("male"),
    FEMALE("female"),
    OTHER("other");

    companion object {

        /**
         * Codes 2, 3 and 4 give MALE, FEMALE and OTHER; null, 1 or any other number falls back to
         * UNKNOWN.
         */
        fun fromInt(value: Int?): Gender {
            return when (value) {
                2 -> MALE
                3 -> FEMALE
                4 -> OTHER
                else -> UNKNOWN
            }
        }

        /**
         * Exact match on the lowercase values; null, "unknown" or any other text gives UNKNOWN.
         */
        fun fromString(value: String?): Gender {
            return when (value) {
                MALE.value -> MALE
                FEMALE.value -> FEMALE
                OTHER.value -> OTHER
                else -> UNKNOWN
            }
        }
    }

    /**
     * UNKNOWN prints as an empty string here, so code that needs the constant's identifier should
     * read name instead.
     */
    override fun toString(): String {
        return when (value) {
            MALE.value -> "Männlich"
            FEMALE.value -> "Weiblich"
            OTHER.value -> "Divers"
            else -> ""
        }
    }

}

/*
 * Maps each recipient type to an integer classifier and back; fromClassifier and getClassifierFor
 * are inverses over 7, 8 and 9.
 */
package com.belmelin.main.shared.data

enum class ESickNoteType {
    FOR_EMPLOYER,
    FOR_INSURANCE,
    FOR_PATIENT;

    companion object {
        /**
         * Any classifier outside 7 to 9, such as 0, throws IllegalArgumentException instead of
         * returning a default.
         */
        fun fromClassifier(classifier: Int): ESickNoteType {
            return when (classifier) {
                7 -> FOR_EMPLOYER
                8 -> FOR_INSURANCE
                9 -> FOR_PATIENT
                else -> {
                    throw IllegalArgumentException("Unknown classifier: $classifier")
                }
            }
        }

        fun getClassifierFor(type: ESickNoteType): Int {
            return when (type) {
                FOR_EMPLOYER -> 7
                FOR_INSURANCE -> 8
                FOR_PATIENT -> 9
            }
        }
    }
}

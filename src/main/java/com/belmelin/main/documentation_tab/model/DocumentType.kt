/*
 * Enumerates document categories and converts them to and from short string codes.
 */
package com.belmelin.main.documentation_tab.model

enum class DocumentType {
    TYPE_PRESCRIPTION,
    TYPE_PRIVATE_PRESCRIPTION,
    TYPE_RECOMMENDATION_PRESCRIPTION,
    TYPE_SICK_NOTE,
    TYPE_DOCTOR_LETTER,
    TYPE_REFERRAL,
    TYPE_DIGA,
    TYPE_OTHER;

    companion object {
        /**
         * Matching is exact and case-sensitive; any unlisted string, such as one with different
         * casing, yields TYPE_OTHER, so callers cannot tell an unknown code from "other".
         */
        fun fromString(inputString: String): DocumentType {
            return when (inputString) {
                "erx" -> TYPE_PRESCRIPTION
                "rx" -> TYPE_PRIVATE_PRESCRIPTION
                "recommendation" -> TYPE_RECOMMENDATION_PRESCRIPTION
                "eau" -> TYPE_SICK_NOTE
                "doctor_letter" -> TYPE_DOCTOR_LETTER
                "referral" -> TYPE_REFERRAL
                "diga" -> TYPE_DIGA
                "other" -> TYPE_OTHER
                else -> {
                    TYPE_OTHER
                }
            }
        }

        /**
         * Inverse of fromString: every constant round-trips, but an unknown input code read as
         * TYPE_OTHER comes back as "other", not its original text.
         */
        fun codeFor(documentType: DocumentType): String {
            return when (documentType) {
                TYPE_PRESCRIPTION -> "erx"
                TYPE_PRIVATE_PRESCRIPTION -> "rx"
                TYPE_RECOMMENDATION_PRESCRIPTION -> "recommendation"
                TYPE_SICK_NOTE -> "eau"
                TYPE_DOCTOR_LETTER -> "doctor_letter"
                TYPE_REFERRAL -> "referral"
                TYPE_DIGA -> "diga"
                else -> "other"
            }
        }
    }
}

package com.belmelin.domain.entity.treatment

/**
 * Recipient variant of an electronic sick note file.
 * Unknown values map to [OTHER].
 */
enum class ElectronicSickNoteRecipient(val value: String) {
    PATIENT("patient"),
    INSURANCE("insurance"),
    EMPLOYER("employer"),
    OTHER("other");

    companion object {
        /**
         * Matching is exact and case-sensitive; any unmatched string, including empty, yields
         * OTHER.
         */
        fun fromString(value: String): ElectronicSickNoteRecipient =
            values().firstOrNull { it.value == value } ?: OTHER
    }
}

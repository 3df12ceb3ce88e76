package com.belmelin.domain.entity.treatment

/**
 * Type of a hint. Unknown or missing values map to [UNKNOWN].
 */
enum class HintType(val value: String) {
    UNKNOWN("unknown"),
    WARNING("warning");

    companion object {
        /**
         * A null value matches no entry, so it returns UNKNOWN.
         */
        fun fromValue(value: String?): HintType {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}

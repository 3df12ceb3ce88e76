package com.belmelin.domain.entity.treatment_type

enum class Sex(val value: String) {
    MALE("male"),
    FEMALE("female"),
    ALL("all");

    companion object {
        // Any non-null value that is neither male nor female maps to ALL
        fun fromValue(value: String?): Sex? = when (value) {
            // Null stays null rather than ALL; matching is case-sensitive, so "Male" gives ALL.
            null -> null
            MALE.value -> MALE
            FEMALE.value -> FEMALE
            else -> ALL
        }
    }
}

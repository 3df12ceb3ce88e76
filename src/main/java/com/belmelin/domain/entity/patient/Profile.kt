/*
 * Patient personal details; isBavarian derives a tri-state answer from the residency state string.
 */
package com.belmelin.domain.entity.patient

import java.util.Date

data class Profile(
    val birthDate: Date?,
    val gender: Gender,
    val mobile: String?,
    val picture: String?,
    val primaryResidencyState: String?,
) {
    val isBavarian: Boolean?
        get() {
            // Null or empty state gives null. Otherwise the match is exact and case-sensitive, so
            // "Bayern" yields false.
            return if (primaryResidencyState.isNullOrEmpty()) {
                null
            } else primaryResidencyState == "bayern"
        }
}

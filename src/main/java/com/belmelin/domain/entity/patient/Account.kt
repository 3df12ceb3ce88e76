/*
 * Holds a patient account's identity and status flags, plus a derived full name.
 */
package com.belmelin.domain.entity.patient

data class Account(
    val email: String,
    val firstName: String,
    val lastName: String,
    val title: String?,
    val isTemporaryUser: Boolean?,
    val isPremiumPatient: Boolean
) {

    /**
     * Rebuilt on every read by joining first and last name with one space; title is not included.
     */
    val fullName: String
        get() = "$firstName $lastName"

}

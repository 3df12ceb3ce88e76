/*
 * Carries the account fields of a patient or child payload as Gson parses them, and the private
 * setters keep other code read-only. equals, hashCode and toString compare and print all seven
 * values. PatientResponse and ChildResponse compare their account fields through this equals, so
 * they inherit these rules.
 */
package com.belmelin.data_remote.networking.patient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AccountResponse {
    @SerializedName("id")
    @Expose
    var id: Int = 0
        private set

    /**
     * email, firstName and lastName are lateinit: a missing or null key leaves them unset, and any
     * read of them then throws UninitializedPropertyAccessException, including the reads inside
     * equals, hashCode and toString.
     */
    @SerializedName("email")
    @Expose
    lateinit var email: String
        private set

    @SerializedName("first_name")
    @Expose
    lateinit var firstName: String
        private set

    @SerializedName("last_name")
    @Expose
    lateinit var lastName: String
        private set

    @SerializedName("title")
    @Expose
    var title: String? = null
        private set

    /**
     * Stays null when the key is absent, and equals treats null as different from an explicit
     * false.
     */
    @SerializedName("is_temporary")
    @Expose
    var isTemporaryUser: Boolean? = null
        private set

    @SerializedName("is_premium_patient")
    @Expose
    var isPremiumPatient: Boolean = false
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountResponse) return false

        if (id != other.id) return false
        if (email != other.email) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (title != other.title) return false
        if (isTemporaryUser != other.isTemporaryUser) return false
        if (isPremiumPatient != other.isPremiumPatient) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (isTemporaryUser?.hashCode() ?: 0)
        // Adds 1 or 0 rather than Boolean.hashCode. Equal objects still get equal hashes, because
        // equals compares the same flag.
        result = 31 * result + (if (isPremiumPatient) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AccountResponse(id=$id, email=$email, firstName=$firstName, lastName=$lastName, " +
                "title=$title, isTemporaryUser=$isTemporaryUser, isPremiumPatient=$isPremiumPatient)"
    }
}

/*
 * Holds the preferences part of a patient payload, with Gson filling each field from the JSON key
 * named above it. Code outside the class can only read the values because every setter is private,
 * while Gson writes the fields directly. equals, hashCode and toString cover all four values, so
 * two instances are equal exactly when their parsed values match.
 */
package com.belmelin.data_remote.networking.patient

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

class AccountPreferencesResponse {
    /**
     * lateinit: if the key is missing or null in the JSON, reading this property throws
     * UninitializedPropertyAccessException, and so do equals, hashCode and toString, which all
     * read it.
     */
    @SerializedName("email_subscription_status")
    @Expose
    lateinit var emailSubscriptionStatus: String
        private set

    @SerializedName("newsletter_status")
    @Expose
    var newsletterStatus: Int = 0
        private set

    @SerializedName("consent_anonymized_product_analysis")
    @Expose
    var consentAnonymizedProductAnalysis: Boolean? = null
        private set

    @SerializedName("acceptance_updated_at")
    @Expose
    var acceptanceUpdatedAt: Date? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountPreferencesResponse) return false

        if (emailSubscriptionStatus != other.emailSubscriptionStatus) return false
        if (newsletterStatus != other.newsletterStatus) return false
        if (consentAnonymizedProductAnalysis != other.consentAnonymizedProductAnalysis) return false
        if (acceptanceUpdatedAt != other.acceptanceUpdatedAt) return false

        return true
    }

    /**
     * Folds the fields in declaration order with factor 31, and a null counts as 0; e.g. status
     * hash 1, newsletterStatus 2 and both nullables null give ((1·31+2)·31+0)·31+0 = 31713.
     */
    override fun hashCode(): Int {
        var result = emailSubscriptionStatus.hashCode()
        result = 31 * result + newsletterStatus.hashCode()
        result = 31 * result + (consentAnonymizedProductAnalysis?.hashCode() ?: 0)
        result = 31 * result + (acceptanceUpdatedAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccountPreferencesResponse(emailSubscriptionStatus=$emailSubscriptionStatus, newsletterStatus=$newsletterStatus, consentAnonymizedProductAnalysis=$consentAnonymizedProductAnalysis, acceptanceUpdatedAt=$acceptanceUpdatedAt)"
    }
}

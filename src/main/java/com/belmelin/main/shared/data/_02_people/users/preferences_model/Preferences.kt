/*
 * Stores a user's consent and newsletter settings as the Room table preferences and maps them from
 * JSON with Gson. Only fields marked @Expose take part in Gson mapping, and Gson overwrites each
 * declared default that the JSON provides.
 */
package com.belmelin.main.shared.data._02_people.users.preferences_model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "preferences")
class Preferences {

    /**
     * The primary key is filled from the JSON key account, while the field named account below is
     * filled from the JSON key id.
     */
    @PrimaryKey
    @Expose
    @SerializedName("account")
    val id: Int? = null

    @Expose
    @SerializedName("id")
    val account: Int? = null

    @Expose
    @SerializedName("acceptance_updated_at")
    val acceptanceUpdatedAt: String? = null

    @Expose
    @SerializedName("newsletter_status")
    val newsletterStatus: Int = 0

    @Expose
    @SerializedName("newsletter_updated_at")
    val newsletterUpdatedAt: String? = null

    @Expose
    @SerializedName("email_subscription_status")
    val emailSubscriptionStatus: String = ""

    @Expose
    @SerializedName("consent_anonymized_product_analysis")
    val consentAnonymizedProductAnalysis: Boolean? = false

    /**
     * The default copies the other consent value only when the object is built, which is false. If
     * the JSON has consent_anonymized_product_analysis true but no consent_personalized_marketing,
     * this field stays false.
     */
    @Expose
    @SerializedName("consent_personalized_marketing")
    val consentPersonalizedMarketing: Boolean? = consentAnonymizedProductAnalysis
}

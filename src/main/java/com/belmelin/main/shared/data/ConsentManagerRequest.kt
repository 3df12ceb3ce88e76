/*
 * Gson request body for consent data, with keys in snake_case.
 */
package com.belmelin.main.shared.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so an instance with no arguments is valid; platform is sent under the
 * application key.
 */
data class ConsentManagerRequest(
    @SerializedName("tc_string")
    @Expose
    private val tcString: String? = null,
    @SerializedName("cmp_consent_string")
    @Expose
    private val cmpConsentString: String? = null,
    @SerializedName("purpose_consents")
    @Expose
    private val purposeConsents: List<String>? = emptyList(),
    @SerializedName("vendor_consents")
    @Expose
    private val vendorConsents: List<String>? = emptyList(),
    @SerializedName("consent_request_at")
    @Expose
    private val consentRequestAt: String? = null,
    @SerializedName("application")
    @Expose
    private val platform: String = "android",
)

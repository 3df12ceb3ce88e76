/*
 * Patient settings for email subscription, newsletter status and analysis consent, with optional
 * timestamps.
 */
package com.belmelin.domain.entity.patient

import java.util.Date

data class Preferences(
    val emailSubscriptionStatus: EmailSubscription,
    val newsletterStatus: Int,
    val consentAnonymizedProductAnalysis: Boolean?,
    val acceptanceUpdatedAt: Date?,
)

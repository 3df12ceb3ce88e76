/*
 * Maps each tracked vendor to its fixed identifier string, held in vendor.
 */
package com.belmelin.main.shared

enum class Vendor(val vendor: String) {
    BRAZE_ESSENTIAL_TRACKING("c47200"),
    BRAZE_PERSONALIZED_MARKETING("c47199"),
    DATADOG("s2621"),
    FIREBASE("c47201"),
    MIXPANEL("c47066")
}

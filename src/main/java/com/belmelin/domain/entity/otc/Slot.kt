/*
 * Enumerates slots, each carrying a fixed lowercase hyphenated slug string.
 */
package com.belmelin.domain.entity.otc

enum class Slot(val slug: String) {
    HOME_SCREEN("home-screen"),
    MEDICATION_TAB("medication-tab")
}

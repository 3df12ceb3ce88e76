/*
 * Tracking purposes, each carrying a short code string.
 */
package com.belmelin.main.shared

/**
 * Tracking purposes
 */
enum class Purpose(val purpose: String) {
    ESSENTIAL_TRACKING("c1"), PRODUCT_ANALYSIS("c2"), PERSONALIZED_MARKETING("c5")
}

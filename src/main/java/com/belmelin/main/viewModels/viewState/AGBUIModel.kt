/*
 * Holds two URL strings for the UI; both default to empty.
 */
package com.belmelin.main.viewModels.viewState

data class AGBUIModel (
    val acceptanceUrl: String = "",
    val participationUrl: String = ""
)

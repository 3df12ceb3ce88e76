/*
 * Holds one transmission URL for the UI, empty by default.
 */
package com.belmelin.main.viewModels.viewState

data class DataCheckBoxUiModel (
    val transmissionUrl: String = ""
)

/*
 * Outcome of an SMS request as two flags and an error message, all empty by default.
 */
package com.belmelin.main.viewModels.viewState

data class ProfileVerificationViewState(
    val isSmsRequestSuccess: Boolean = false,
    val isSmsRequestFailed: Boolean = false,
    val errorMessage: String = ""
)

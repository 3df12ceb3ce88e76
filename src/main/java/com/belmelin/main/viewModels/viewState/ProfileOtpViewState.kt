/*
 * Success and failure flags for sending an SMS code and for verifying it; every flag starts false.
 */
package com.belmelin.main.viewModels.viewState

data class ProfileOtpViewState(
    val isSmsRequestCompleted: Boolean = false,
    val isSmsRequestFailed: Boolean = false,
    val isVerifiedCompleted: Boolean = false,
    val isVerificationFailed: Boolean = false
)

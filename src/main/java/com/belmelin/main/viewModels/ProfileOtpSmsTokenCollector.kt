/*
 * Turns the response of an SMS token request into a ProfileOtpViewState and pushes it into the
 * view model's shared state flow. ProfileOtpViewModel collects the repository's flow with this
 * collector, so each emitted response yields one state, and verification is never marked failed
 * here.
 */
package com.belmelin.main.viewModels

import com.belmelin.main.viewModels.viewState.ProfileOtpViewState
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class ProfileOtpSmsTokenCollector(private val viewModel: ProfileOtpViewModel): FlowCollector<Response<Void>> {
    override suspend fun emit(value: Response<Void>) {
        if (value.isSuccessful) {
            // Only a 200 counts as success; any other 2xx, such as 204, is reported as a failed
            // SMS request.
            if (value.code() == 200) {
                viewModel._uiState.emit(
                    ProfileOtpViewState(
                        isSmsRequestCompleted = true,
                        isSmsRequestFailed = false,
                        isVerificationFailed = false
                    )
                )
            } else {
                viewModel._uiState.emit(
                    ProfileOtpViewState(
                        isSmsRequestCompleted = false,
                        isSmsRequestFailed = true,
                        isVerificationFailed = false
                    )
                )
            }
        } else {
            viewModel._uiState.emit(
                ProfileOtpViewState(
                    isSmsRequestCompleted = false,
                    isSmsRequestFailed = true,
                    isVerificationFailed = false
                )
            )
        }
    }

}

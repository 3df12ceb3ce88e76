/*
 * Maps the response of a token verification to a ProfileOtpViewState for ProfileOtpViewModel,
 * which collects the repository's flow with this collector; fields not set here keep the state
 * type's defaults.
 */
package com.belmelin.main.viewModels

import com.belmelin.main.viewModels.viewState.ProfileOtpViewState
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class ProfileOtpVerifyTokenCollector(private val viewModel: ProfileOtpViewModel) : FlowCollector<Response<Void>> {
    override suspend fun emit(value: Response<Void>) {
        if (value.isSuccessful) {
            // A 2xx other than 200 is treated as a failed verification, the same as an error
            // response.
            if (value.code() == 200) {
                viewModel._uiState.emit(
                    ProfileOtpViewState(
                        isVerifiedCompleted = true
                    )
                )
            } else {
                viewModel._uiState.emit(
                    ProfileOtpViewState(
                        isVerificationFailed = true
                    )
                )
            }
        } else {
            viewModel._uiState.emit(
                ProfileOtpViewState(
                    isVerificationFailed = true
                )
            )
        }
    }
}

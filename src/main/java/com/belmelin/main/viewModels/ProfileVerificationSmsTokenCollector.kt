/*
 * Maps the response of an SMS token request to a ProfileVerificationViewState for
 * ProfileVerificationViewModel, which collects the repository's flow with this collector after the
 * mobile number is patched. Failures carry a message chosen from the status code and error body.
 */
package com.belmelin.main.viewModels

import com.belmelin.main.viewModels.viewState.ProfileVerificationViewState
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class ProfileVerificationSmsTokenCollector(
    private val viewModel: ProfileVerificationViewModel
): FlowCollector<Response<Void>> {

    override suspend fun emit(value: Response<Void>) {
        if (value.isSuccessful) {
            // Only 200 counts as success; any other 2xx also lands in the failed branch.
            if (value.code() == 200) {
                viewModel._uiState.emit(
                    ProfileVerificationViewState(
                        isSmsRequestSuccess = true
                    )
                )
            } else {
                // For a 2xx response Retrofit's errorBody() is null, so this branch always gets
                // the generic message.
                val errorText = getErrorMessage(value.errorBody(), value)
                viewModel._uiState.emit(
                    ProfileVerificationViewState(
                        isSmsRequestFailed = true,
                        errorMessage = errorText
                    )
                )
            }
        } else {
            val errorText = getErrorMessage(value.errorBody(), value)
            viewModel._uiState.emit(
                ProfileVerificationViewState(
                    isSmsRequestFailed = true,
                    errorMessage = errorText
                )
            )
        }
    }

    // A 400 response mentioning "valid" means the number was rejected
    private fun getErrorMessage(errorBody: ResponseBody?, value: Response<Void>): String {
        val message: String
        // string() consumes the body, so it is read only once, here; an error response with no
        // body gets the generic text.
        val body = errorBody?.string()
        message =
            if (value.code() == 400 && body != null && body.contains("valid")) {
                "Nummer nicht gültig"
            } else "Upps, da ist etwas falsch gelaufen!"
        return message
    }
}

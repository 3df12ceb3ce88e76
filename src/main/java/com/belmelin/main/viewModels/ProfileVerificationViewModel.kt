package com.belmelin.main.viewModels

import androidx.lifecycle.viewModelScope
import com.belmelin.main.domain.BelmelinRepository
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.network.services.IUserService
import com.belmelin.main.viewModels.viewState.ProfileVerificationViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch

class ProfileVerificationViewModel(
    private val userService: IUserService,
    private val repository: BelmelinRepository
): RxViewModel() {
    /**
     * One replayed state lets a collector that subscribes late still see the latest result, and
     * DROP_OLDEST means emit never suspends.
     */
    internal val _uiState: MutableSharedFlow<ProfileVerificationViewState> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val uiState: SharedFlow<ProfileVerificationViewState> = _uiState.asSharedFlow()

    fun updateUserMobile(
        selectedAccount: Int,
        mobile: String
    ) {
        // Only the mobile field goes in the patch body.
        val body: MutableMap<String, String> = HashMap()
        body["mobile"] = mobile
        // The SMS token is requested only after the patch succeeds. A failed patch is logged and
        // emitted as a failed state without a message, so the screen shows its generic error.
        subscriptions.add(
            userService.patchProfile(body, selectedAccount).subscribe(
                { requestSmsToken() },
                { throwable ->
                    this.logThrowable(throwable)
                    _uiState.tryEmit(ProfileVerificationViewState(isSmsRequestFailed = true))
                })
        )
    }

    private fun requestSmsToken() {
        viewModelScope.launch {
            repository.requestSmsToken()
                // A request that gets no response, as on a network error, is shown as failed
                // instead of crashing the app.
                .catch { throwable ->
                    this@ProfileVerificationViewModel.logThrowable(throwable)
                    _uiState.emit(ProfileVerificationViewState(isSmsRequestFailed = true))
                }
                .collect(ProfileVerificationSmsTokenCollector(this@ProfileVerificationViewModel))
        }
    }
}

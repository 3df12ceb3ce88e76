/*
 * Holds the OTP screen's state and starts SMS token requests and token verification through the
 * repository, each in its own viewModelScope coroutine that feeds the responses to a matching
 * collector.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.main.domain.BelmelinRepository
import com.belmelin.main.viewModels.viewState.ProfileOtpViewState
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ProfileOtpViewModel(
    private val repository: BelmelinRepository
) : ViewModel() {
    /**
     * Replay 1 gives a new observer the latest state, and dropping the oldest lets emit return
     * without suspending when the buffer is full.
     */
    internal val _uiState: MutableSharedFlow<ProfileOtpViewState> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val uiState: SharedFlow<ProfileOtpViewState> = _uiState.asSharedFlow()

    fun requestSmsToken() {
        viewModelScope.launch {
            repository.requestSmsToken()
                .collect(ProfileOtpSmsTokenCollector(this@ProfileOtpViewModel))
        }
    }

    fun verifyMobileToken(token: String?) {
        viewModelScope.launch {
            repository.verifyMobileToken(token ?: "")
                .collect(ProfileOtpVerifyTokenCollector(this@ProfileOtpViewModel))
        }
    }
}

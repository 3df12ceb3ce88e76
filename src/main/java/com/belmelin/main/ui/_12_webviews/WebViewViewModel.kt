/*
 * Turns a stream of stored OAuth2 tokens into a UI state for a web view screen. `initialize`
 * launches a collector in `viewModelScope`. Each token result becomes one of four things: an
 * error, the token itself, a refreshed token when `shouldBeRefreshed` is true, or null.
 * `collectLatest` then writes the matching `UiState` into `_uiState`, which the screen reads
 * through `uiState`. Each call to `initialize` starts another collector.
 */
package com.belmelin.main.ui._12_webviews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.authentication.OAuth2Token
import com.belmelin.domain.usecase.authentication.ObserveTokenUseCase
import com.belmelin.domain.usecase.authentication.RefreshTokenUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class WebViewViewModel(
    private val observeTokenUseCase: ObserveTokenUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase
) : ViewModel() {

    /**
     * Stays Loading until the first token result is collected.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)

    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun initialize() {
        viewModelScope.launch {
            // `flatMapLatest` cancels an in-flight refresh when a newer token result arrives, so
            // only the latest result reaches the state.
            observeTokenUseCase
                .execute(ObserveTokenUseCase.Request)
                .flatMapLatest { result ->
                    when (result) {
                        is UseCaseResult.Error -> flowOf(result.exception)
                        is UseCaseResult.Success -> {
                            val token = result.data.token
                            if (token != null) {
                                // Refresh an expiring token before handing it to the web view
                                if (token.shouldBeRefreshed()) {
                                    // A failed refresh emits its exception, which becomes Error; a
                                    // successful one emits the new token.
                                    refreshTokenUseCase
                                        .execute(RefreshTokenUseCase.Request(token.refreshToken))
                                        .map { refreshResult ->
                                            when (refreshResult) {
                                                is UseCaseResult.Error -> refreshResult.exception
                                                is UseCaseResult.Success -> refreshResult.data.token
                                            }
                                        }
                                } else {
                                    flowOf(token)
                                }
                            } else {
                                // A missing token emits null, which the `else` branch below turns
                                // into Loading rather than Content.
                                flowOf(null)
                            }
                        }
                    }
                }
                .collectLatest {
                    // The emitted values are a token, a Throwable or null, so the type check picks
                    // the state.
                    _uiState.value = when (it) {
                        is OAuth2Token -> UiState.Content(it)
                        is Throwable -> UiState.Error(it)
                        else -> UiState.Loading
                    }
                }
        }
    }

    sealed interface UiState {
        object Loading : UiState
        /**
         * The null default is never used here, since this class always passes a token.
         */
        data class Content(val token: OAuth2Token? = null) : UiState
        data class Error(val error: Throwable) : UiState
    }
}

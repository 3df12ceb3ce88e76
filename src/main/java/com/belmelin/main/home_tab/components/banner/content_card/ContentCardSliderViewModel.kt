/*
 * Exposes the home-tab content cards as a StateFlow: once initialize() runs, each result emitted
 * by GetRegularContentCardsUseCase replaces the whole State. Until the first emission, uiState
 * holds an empty card list and no error.
 */
package com.belmelin.main.home_tab.components.banner.content_card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.content_card.ContentCard
import com.belmelin.domain.usecase.content_card.GetRegularContentCardsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ContentCardSliderViewModel(
    private val getRegularContentCardsUseCase: GetRegularContentCardsUseCase
) : ViewModel() {

    data class State(
        val error: Throwable? = null,
        val contentCards: List<ContentCard> = emptyList()
    )

    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState

    /**
     * Set before the collector is launched, so a repeated call never starts a second collection.
     */
    private var initialized = false

    /**
     * Only the first call launches the collector in viewModelScope, which is cancelled when the
     * ViewModel is cleared; later calls return at once.
     */
    fun initialize() {
        if (initialized) return
        initialized = true
        viewModelScope.launch {
            // Request carries no parameters, and each emitted result is turned into a new State
            // below.
            getRegularContentCardsUseCase.execute(GetRegularContentCardsUseCase.Request).collectLatest {
                when (it) {
                    is UseCaseResult.Error -> {
                        // A new State is built here, so cards shown earlier are dropped and the
                        // list becomes empty while the error is set.
                        _uiState.value = State(error = it.exception)
                    }
                    is UseCaseResult.Success -> {
                        // This also builds a fresh State, which clears any earlier error.
                        _uiState.value = State(contentCards = it.data.contentCards)
                    }
                }
            }
        }
    }
}

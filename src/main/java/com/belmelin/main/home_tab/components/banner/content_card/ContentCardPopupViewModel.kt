/*
 * Holds the popup content card for the screen as a StateFlow of UiState, filled by collecting the
 * popup-card use case's flow after initialize() is called. Each success result replaces the state
 * with that card and clears any error, and each error result clears the card and stores the
 * exception. dismiss() clears the card from the state at once and then runs the dismiss use case
 * in viewModelScope.
 */
package com.belmelin.main.home_tab.components.banner.content_card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.content_card.ContentCard
import com.belmelin.domain.usecase.content_card.DismissContentCardUseCase
import com.belmelin.domain.usecase.content_card.GetPopupContentCardUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ContentCardPopupViewModel(
    private val getPopupContentCardUseCase: GetPopupContentCardUseCase,
    private val dismissContentCardUseCase: DismissContentCardUseCase,
) : ViewModel() {

    /**
     * Both fields start null. After a success or error update, at most one of them is non-null.
     */
    data class UiState(
        val error: Throwable?,
        val contentCard: ContentCard?,
    )

    private val _uiState = MutableStateFlow(
        UiState(
            error = null,
            contentCard = null,
        )
    )

    /**
     * Read-only view of the same flow, so only this class can change the state.
     */
    val uiState: StateFlow<UiState> = _uiState

    fun initialize() {
        // Collection lasts until viewModelScope is cancelled when the ViewModel is cleared. Each
        // call starts another collector.
        viewModelScope.launch {
            getPopupContentCardUseCase.execute(GetPopupContentCardUseCase.Request)
                .collectLatest { useCaseResult ->
                    when (useCaseResult) {
                        is UseCaseResult.Success -> {
                            // A whole new state is built, so an earlier error is dropped once a
                            // card arrives.
                            _uiState.value = UiState(
                                error = null,
                                contentCard = useCaseResult.data.contentCard,
                            )
                        }
                        is UseCaseResult.Error -> {
                            // The card is cleared too, so the screen never shows a stale card next
                            // to an error.
                            _uiState.value = UiState(
                                error = useCaseResult.exception,
                                contentCard = null,
                            )
                        }
                    }
                }
        }
    }

    fun dismiss(contentCard: ContentCard) {
        // The dismissed card leaves the state, so the popup stays hidden when the screen starts again.
        _uiState.value = _uiState.value.copy(contentCard = null)
        // The state has already changed before this launch, so the popup hides without waiting for
        // the dismiss call.
        viewModelScope.launch {
            // collect() runs the flow only for its side effect; its results, errors included, are
            // dropped.
            dismissContentCardUseCase.execute(DismissContentCardUseCase.Request(contentCard))
                .collect()
        }
    }
}

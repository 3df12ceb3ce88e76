/*
 * Maps the results of the availability use case into a UiState that the fragment observes. The
 * state starts with both fields null, and each emitted result replaces the whole state.
 */
package com.belmelin.main.home_tab.regular.authenticated.availability

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.usecase.treatment_types.GetGeneralAvailabilityUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GeneralAvailabilityViewModel(
    private val getGeneralAvailabilityUseCase: GetGeneralAvailabilityUseCase
) : ViewModel() {

    data class UiState(val error: Throwable?, val availability: String?)

    private val _uiState = MutableStateFlow(UiState(null, null))
    val uiState: StateFlow<UiState> = _uiState

    fun initialize() {
        viewModelScope.launch {
            // Each call to initialize launches a separate collector in viewModelScope without
            // cancelling earlier ones. All collectors write to the same state, so the latest write
            // wins.
            getGeneralAvailabilityUseCase.execute(GetGeneralAvailabilityUseCase.Request).collectLatest { result ->
                when (result) {
                    is UseCaseResult.Error -> _uiState.value = UiState(result.exception, null)
                    is UseCaseResult.Success -> _uiState.value =
                        UiState(null, result.data.availability.availability)
                }
            }
        }
    }
}

/*
 * Holds the guest home screen's UI state and decides from the patient state stream whether that
 * screen should be shown. initialize starts one collection of GetPatientStateUseCase in
 * viewModelScope, and the initialized flag makes later calls return at once, so the flow is
 * collected once per ViewModel. Each emitted result replaces the whole UiState in the StateFlow
 * that the UI reads.
 */
package com.belmelin.main.home_tab.bavarian.guest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BavarianGuestHomeViewModel(
    private val getPatientStateUseCase: GetPatientStateUseCase
) : ViewModel() {
    /**
     * The initial state is loading with showScreen true, so the screen stays visible until the
     * first result arrives.
     */
    private val _uiState =
        MutableStateFlow(UiState(loading = true, error = null, showScreen = true))
    val uiState: StateFlow<UiState> = _uiState

    private var initialized = false

    fun initialize() {
        if (initialized) return
        initialized = true
        viewModelScope.launch {
            getPatientStateUseCase.execute(GetPatientStateUseCase.Request)
                .collectLatest { result ->
                    when (result) {
                        is UseCaseResult.Success<GetPatientStateUseCase.Response> -> {
                            // Shown for BavarianGuest, matched by equality, or for any Temporary
                            // state, matched by type whatever its contents; every other patient
                            // state hides the screen.
                            _uiState.value = UiState(
                                loading = false,
                                error = null,
                                showScreen = result.data.patientState == GetPatientStateUseCase.PatientState.BavarianGuest
                                        || result.data.patientState is GetPatientStateUseCase.PatientState.Temporary
                            )
                        }

                        is UseCaseResult.Error -> {
                            // An error hides the screen and keeps the exception; a later Success,
                            // if the flow emits one, replaces this state and clears the error.
                            _uiState.value =
                                UiState(loading = false, error = result.exception, showScreen = false)
                        }
                    }
                }
        }
    }

    data class UiState(val loading: Boolean, val error: Throwable?, val showScreen: Boolean)
}

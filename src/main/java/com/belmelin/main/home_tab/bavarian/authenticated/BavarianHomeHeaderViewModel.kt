/*
 * Exposes the current patient, or a load error, as a StateFlow for a home header screen.
 * initialize starts collecting the patient-state use case, and each Error or Success result
 * replaces the whole UiState. Until the first result, both fields are null.
 */
package com.belmelin.main.home_tab.bavarian.authenticated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.patient.Patient
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BavarianHomeHeaderViewModel(
    private val getPatientStateUseCase: GetPatientStateUseCase
) : ViewModel() {

    /**
     * error is private, so observers can read only patient. It still counts in equals, so failures
     * with different exceptions are distinct states.
     */
    data class UiState(
        private val error: Throwable?,
        val patient: Patient?
    )

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            error = null,
            patient = null
        )
    )

    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private var initialized = false

    /**
     * Only the first call starts the collector in viewModelScope, and it runs until the ViewModel
     * is cleared.
     */
    fun initialize() {
        if (initialized) return
        initialized = true
        viewModelScope.launch {
            // collectLatest drops a previous result's handling when a newer one arrives.
            getPatientStateUseCase.execute(GetPatientStateUseCase.Request)
                .collectLatest { result ->
                    if (result is UseCaseResult.Error) {
                        // An error clears any patient shown earlier. Results that are neither
                        // Error nor Success keep the last state.
                        _uiState.value = UiState(
                            error = result.exception,
                            patient = null
                        )
                    } else if (result is UseCaseResult.Success) {
                        _uiState.value = UiState(
                            error = null,
                            patient = with(GetPatientStateUseCase) { result.data.patientState.getPatient() }
                        )
                    }
                }
        }
    }
}

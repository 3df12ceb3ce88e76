/*
 * Exposes the patient state from GetPatientStateUseCase to the UI as a StateFlow of UiState. After
 * initialize, each result the use case emits replaces the whole state: an error clears the
 * patient, and a success clears the error and sets the patient.
 */
package com.belmelin.main.home_tab.regular.authenticated.support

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

internal class RegularHomeSupportViewModel(private val getPatientStateUseCase: GetPatientStateUseCase) : ViewModel() {
    /**
     * Because error is private, code outside this class can read only patient, though error still
     * counts in equality.
     */
    data class UiState(
        private val error: Throwable?,
        val patient: Patient?
    )

    /**
     * Starts with no error and no patient, which observers see until the first result arrives.
     */
    private val _uiState = MutableStateFlow(UiState(null, null))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()


    private var initialized = false

    fun initialize() {
        if (initialized) return
        initialized = true
        /**
         * Collection runs in viewModelScope and stops when the view model is cleared. Only the
         * first call to initialize starts the collector.
         */
        viewModelScope.launch {
            val flow = getPatientStateUseCase.execute(
                GetPatientStateUseCase.Request
            )
            // Each emission overwrites the whole state, so the latest result always wins.
            flow.collectLatest {
                when (it) {
                    is UseCaseResult.Error -> {
                        _uiState.value = UiState(
                            error = it.exception,
                            patient = null
                        )
                    }

                    is UseCaseResult.Success -> {
                        _uiState.value = UiState(
                            error = null,
                            patient = with(GetPatientStateUseCase) {
                                it.data.patientState.getPatient()
                            }
                        )
                    }
                }
            }
        }
    }
}

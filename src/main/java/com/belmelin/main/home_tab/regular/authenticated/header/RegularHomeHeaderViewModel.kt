/*
 * Holds the patient shown in the home header as a StateFlow, filled from the patient-state use
 * case's stream once initialize has been called. Each emission replaces the whole state, so an
 * error clears any earlier patient and a success clears any earlier error. Results that are
 * neither Success nor Error leave the state unchanged.
 */
package com.belmelin.main.home_tab.regular.authenticated.header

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

class RegularHomeHeaderViewModel(
    private val getPatientStateUseCase: GetPatientStateUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Guards initialize so that repeated calls do not start a second collection of the use case
     * stream.
     */
    private var initialized = false

    fun initialize() {
        if (initialized) return
        initialized = true
        viewModelScope.launch {
            // collectLatest cancels handling of an emission that is still running when a newer one
            // arrives.
            getPatientStateUseCase.execute(GetPatientStateUseCase.Request).collectLatest { result ->
                if (result is UseCaseResult.Error) {
                    _uiState.value = UiState(error = result.exception)
                } else if (result is UseCaseResult.Success) {
                    _uiState.value =
                        UiState(patient = with(GetPatientStateUseCase) { result.data.patientState.getPatient() })
                }
            }
        }
    }

    data class UiState(val error: Throwable? = null, val patient: Patient? = null)
}

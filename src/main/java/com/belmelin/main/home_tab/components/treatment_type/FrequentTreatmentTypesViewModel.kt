/*
 * Loads frequent treatment types once through a use case flow and exposes them to the UI as a
 * read-only StateFlow. Each emitted result replaces the whole state, so an error clears the list
 * and a success clears the error. Until initialize is called, uiState holds only the empty
 * default.
 */
package com.belmelin.main.home_tab.components.treatment_type

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.treatment_type.TreatmentType
import com.belmelin.domain.usecase.treatment_types.GetFrequentTreatmentTypesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FrequentTreatmentTypesViewModel(
    private val getFrequentTreatmentTypesUseCase: GetFrequentTreatmentTypesUseCase
) : ViewModel() {
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    private var initialized = false

    /**
     * Only the first call starts the collection in viewModelScope, which lasts until the ViewModel
     * is cleared; later calls return at once.
     */
    fun initialize(patientIsPubliclyInsuredBavarian: Boolean) {
        if (initialized) return
        initialized = true
        viewModelScope.launch {
            // The insurance flag from the first call stays fixed for the whole collection, and
            // collectLatest drops handling of an older result once a newer one arrives.
            getFrequentTreatmentTypesUseCase.execute(GetFrequentTreatmentTypesUseCase.Request(patientIsPubliclyInsuredBavarian)).collectLatest { result ->

                if (result is UseCaseResult.Error) {
                    _uiState.value = UiState(error = result.exception)
                }
                else if (result is UseCaseResult.Success) {
                    _uiState.value = UiState(treatmentTypes = result.data.treatmentTypes)
                }
            }
        }
    }

    /**
     * With both defaults, a fresh UiState looks the same as a success that returned no types.
     */
    data class UiState(val error: Throwable? = null, val treatmentTypes: List<TreatmentType> = emptyList())
}

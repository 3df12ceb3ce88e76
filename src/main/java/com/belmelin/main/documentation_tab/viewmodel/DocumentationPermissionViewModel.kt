/*
 * Holds the two documentation permission checkboxes and saves them. updateUiState makes the
 * past-documents choice depend on the future-documents choice and clears the saved and error flags
 * after each edit. savePermissions sends the current checkbox values and marks the state as saved
 * or failed from the result.
 */
package com.belmelin.main.documentation_tab.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.main.documentation_tab.viewstate.DocumentationPermissionViewState
import com.belmelin.main.domain.UpdateTreatmentDocumentationPermissionSettingsUseCase
import com.belmelin.main.shared.data.DataResultState
import com.belmelin.main.shared.data.TreatmentDocumentationPermissionSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public class DocumentationPermissionViewModel(
    private val updateTreatmentDocumentationPermissionSettingsUseCase : UpdateTreatmentDocumentationPermissionSettingsUseCase
) : ViewModel() {

    private val _uiState: MutableStateFlow<DocumentationPermissionViewState> = MutableStateFlow(DocumentationPermissionViewState())
    public val uiState: StateFlow<DocumentationPermissionViewState> = _uiState.asStateFlow()

    /**
     * Example: future false with past true gives past unchecked and disabled; future true with
     * past true gives both checked and past enabled.
     */
    public fun updateUiState(isFutureDocumentationPermissionGranted: Boolean, isPastDocumentationPermissionGranted: Boolean): Unit {
        _uiState.update { currentState -> currentState.copy(
            isFutureDocumentationPermissionChecked = isFutureDocumentationPermissionGranted,
            isPastDocumentationPermissionChecked = isFutureDocumentationPermissionGranted && isPastDocumentationPermissionGranted,
            isPastDocumentationPermissionEnabled = isFutureDocumentationPermissionGranted,
            isSaved = false,
            showErrorMessage = false
        ) }
    }

    public fun savePermissions(): Unit {
        viewModelScope.launch {
            // uiState is read once when the coroutine starts, so edits made during the save are
            // not sent; the settings travel as a one-element array.
            updateTreatmentDocumentationPermissionSettingsUseCase(arrayOf(TreatmentDocumentationPermissionSettings(uiState.value.isFutureDocumentationPermissionChecked, uiState.value.isPastDocumentationPermissionChecked))).collect { result ->
                if (result is DataResultState.Success<TreatmentDocumentationPermissionSettings>) {
                    // Only Success and Error change the state, and a success leaves any earlier
                    // error flag set until the next updateUiState.
                    _uiState.update { currentState ->
                        currentState.copy(isSaved = true)
                    }
                } else if (result is DataResultState.Error<*>) {
                    _uiState.update { currentState ->
                        currentState.copy(showErrorMessage = true)
                    }
                }
            }
        }
    }

}

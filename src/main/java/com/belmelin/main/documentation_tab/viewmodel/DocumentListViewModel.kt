/*
 * Drives the documentation list screen through one DocumentListViewState flow that every step
 * changes with copy. fetchData loads the permission settings and copies both visibility flags into
 * the state. It goes on to load surveys only when future documents are allowed, and otherwise
 * shows the consent state. Survey results pick the filled or empty state, while failures only
 * raise the error flag. Token lookup and per-survey permission updates are separate calls that
 * never touch this state.
 */
package com.belmelin.main.documentation_tab.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.main.documentation_tab.model.SurveyModel
import com.belmelin.main.documentation_tab.viewstate.ContentState
import com.belmelin.main.documentation_tab.viewstate.DocumentListViewState
import com.belmelin.main.domain.GetSurveysUseCase
import com.belmelin.main.domain.GetTreatmentDocumentationPermissionSettingsUseCase
import com.belmelin.main.domain.UpdateTreatmentDocumentPermissionUseCase
import com.belmelin.main.shared.data.DataResultState
import com.belmelin.main.shared.data.TreatmentDocumentationPermissionSettings
import com.belmelin.main.shared.network.services.IAuthService
import com.belmelin.main.shared.network.services.IClearDataService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public class DocumentListViewModel(
    private val getTreatmentDocumentationPermissionSettingsUseCase: GetTreatmentDocumentationPermissionSettingsUseCase,
    private val getSurveysUseCase: GetSurveysUseCase,
    private val authService: IAuthService,
    private val clearDataService: IClearDataService,
    private val updateTreatmentDocumentPermissionUseCase: UpdateTreatmentDocumentPermissionUseCase,
) : ViewModel() {
    /**
     * Every change uses update with copy, so fields a step does not name keep their earlier
     * values.
     */
    private val _uiState = MutableStateFlow(DocumentListViewState())
    public val uiState: StateFlow<DocumentListViewState> = _uiState.asStateFlow()

    /**
     * When there is no token, or the token has no access token, stored data is cleared first and
     * an empty string is returned instead of null.
     */
    public fun getAccessToken(): String {
        var accessToken = authService.getCurrentToken()?.accessToken

        if (accessToken == null) {
            clearDataService.clearData()
            accessToken = ""
        }

        return accessToken
    }

    /**
     * The outcome of the update is ignored, so the shown state does not change.
     */
    public fun updateTreatmentDocumentationPermission(surveyId: Int, isChecked: Boolean): Job = viewModelScope.launch {
        updateTreatmentDocumentPermissionUseCase(surveyId, isChecked)
    }

    public fun fetchData(): Job = viewModelScope.launch {
        // The error flag is reset so that an earlier failure does not stay visible during a
        // reload.
        _uiState.update { it.copy(contentState = ContentState.LOADING, showErrorMessage = false) }
        // fetchSurveys suspends inside this collector, so the next permission result waits until
        // the surveys flow completes.
        getTreatmentDocumentationPermissionSettingsUseCase().collect { permissionsResult ->
            if (permissionsResult is DataResultState.Success<TreatmentDocumentationPermissionSettings>) {
                _uiState.update { currentState ->
                    currentState.copy(showFutureDocumentation = permissionsResult.data.showFutureDocuments,
                        showPastDocumentation = permissionsResult.data.showPastDocuments)
                }
                // Si se permite ver documentos futuros, cargamos las encuestas
                if (permissionsResult.data.showFutureDocuments) {
                    fetchSurveys()
                } else {
                    // Si no se permite, mostramos el estado de consentimiento
                    _uiState.update { currentState ->
                        currentState.copy(contentState = ContentState.CONSENT)
                    }
                }
            } else {
                // Any result that is not Success, not only Error, raises the flag; contentState is
                // left unchanged, so after the first emission it stays LOADING.
                showError()
            }
        }
    }

    private suspend fun fetchSurveys() {
        // Only Error raises the flag here; other results that are not Success are ignored.
        getSurveysUseCase().collect { result ->
            if (result is DataResultState.Success<List<SurveyModel>>) {
                handleSuccessfulRequest(result.data)
            } else if (result is DataResultState.Error<*>) {
                showError()
            }
        }
    }

    private fun handleSuccessfulRequest(list: List<SurveyModel>) {
        // Emptiness is judged on surveys that have documents. Surveys without documents are
        // dropped from the shown list.
        if (list.any { it.documents.isNotEmpty() }) {
            // Example: survey A with two documents and survey B with none give FILLED with only A
            // in surveyItems.
            _uiState.update { currentState ->
                currentState.copy(
                    contentState = ContentState.FILLED,
                    surveyItems = list.filter { it.documents.isNotEmpty() }
                )
            }
        } else {
            handleEmptyState()
        }
    }

    private fun handleEmptyState() {
        // surveyItems is cleared so that a list from an earlier load does not remain behind the
        // empty state.
        _uiState.update { currentState ->
            currentState.copy(
                contentState = ContentState.EMPTY,
                surveyItems = emptyList()
            )
        }
    }

    private fun showError() {
        // contentState and surveyItems keep their last values.
        _uiState.update { currentState -> currentState.copy(showErrorMessage = true) }
    }
}

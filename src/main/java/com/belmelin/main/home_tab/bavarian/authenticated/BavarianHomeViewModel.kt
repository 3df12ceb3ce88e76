/*
 * Drives the authenticated home screen by merging four private flows (loading, error, patient
 * state and treatment lifecycle) into one UI state. initialize() sets loading, then starts two
 * child coroutines: one keeps collecting patient-state updates, and the other reads one
 * treatment-lifecycle result and then clears loading. An error from either use case goes into the
 * shared error flow, which the combined state shows ahead of everything else.
 */
package com.belmelin.main.home_tab.bavarian.authenticated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.patient.Patient
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase.PatientState
import com.belmelin.domain.usecase.treatment.UpdateAndObserveLatestTreatmentLifecycleStateUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class BavarianHomeViewModel(
    private val getPatientStateUseCase: GetPatientStateUseCase,
    private val updateAndObserveLatestTreatmentLifecycleStateUseCase:
    UpdateAndObserveLatestTreatmentLifecycleStateUseCase,
) : ViewModel() {
    /**
     * Starts true, so the combined state stays Loading until the treatment lookup finishes;
     * patient updates never clear it.
     */
    private val _loadingFlow = MutableStateFlow(true)
    private val _errorFlow = MutableStateFlow<Throwable?>(null)
    private val _treatmentLifecycleStateFlow =
        MutableStateFlow<TreatmentLifecycleState>(TreatmentLifecycleState.None)
    /**
     * Stays null until the first successful patient result arrives.
     */
    private val _patientStateFlow = MutableStateFlow<PatientState?>(null)

    sealed interface UiState {
        data class Error(val error: Throwable) : UiState
        data object Leave : UiState
        data object Loading : UiState

        data class ShowScreen(val patient: Patient) : UiState
    }

    // Error wins over loading; an active treatment or a non-Bavarian, non-temporary patient leaves the screen
    val uiState: StateFlow<UiState> = combine(
        _loadingFlow, _errorFlow, _patientStateFlow,
        _treatmentLifecycleStateFlow
    ) { loading, error, patientState, treatmentLifecycleState ->
        when {
            error != null -> UiState.Error(error)
            loading -> UiState.Loading
            // This is checked before the patient cases, so an active treatment leaves the screen
            // even for a Bavarian patient.
            with(TreatmentLifecycleState) { treatmentLifecycleState.isActiveTreatmentLifecycleState() } -> UiState.Leave
            patientState is PatientState.Bavarian -> UiState.ShowScreen(patientState.patient)
            patientState is PatientState.Temporary -> UiState.ShowScreen(patientState.patient)
            else -> UiState.Leave
        }
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState.Loading)

    /**
     * No job is kept, so each call launches new collectors alongside any that are already running.
     */
    fun initialize() {
        viewModelScope.launch {
            _loadingFlow.emit(true)

            // This runs in its own child coroutine so that its open-ended collection does not hold
            // back the treatment lookup below.
            launch {
                observePatientState()
            }

            launch {
                retrieveLatestTreatmentLifecycleState()
                // This is reached after both success and error, so loading always clears; an error
                // still shows because the error check comes first.
                _loadingFlow.emit(false)
            }
        }
    }

    private suspend fun observePatientState() {
        // collectLatest cancels handling of an older result once a newer one arrives.
        getPatientStateUseCase.execute(
            GetPatientStateUseCase.Request
        ).collectLatest {
            when (it) {
                is UseCaseResult.Success -> _patientStateFlow.emit(it.data.patientState)
                is UseCaseResult.Error -> _errorFlow.emit(it.exception)
            }
        }
    }

    /**
     * first() takes only the first emission, so later lifecycle changes are not observed here.
     */
    private suspend fun retrieveLatestTreatmentLifecycleState() {
        when (
            val latestTreatmentLifecycleState =
                updateAndObserveLatestTreatmentLifecycleStateUseCase.execute(
                    UpdateAndObserveLatestTreatmentLifecycleStateUseCase.Request
                ).first()
        ) {
            is UseCaseResult.Success ->
                _treatmentLifecycleStateFlow.emit(latestTreatmentLifecycleState.data
                    .treatmentLifecycleState)

            is UseCaseResult.Error ->
                _errorFlow.emit(latestTreatmentLifecycleState.exception)
        }
    }

}

/*
 * Drives the authenticated home screen for regular patients by folding several use-case streams
 * into one UiState. initialize() starts parallel collectors that copy patient state, token,
 * dismissed treatment id and the latest treatment lifecycle state into private MutableStateFlows,
 * and any of them can report an error into one shared error flow. The lifecycle state and the
 * dismissed id are combined into a RegularHomeTreatmentState. That state, together with loading,
 * error, patient and token, produces uiState. dismiss() and the track() overloads are one-shot
 * actions called from the view.
 */
package com.belmelin.main.home_tab.regular.authenticated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.authentication.OAuth2Token
import com.belmelin.domain.entity.patient.Patient
import com.belmelin.domain.entity.treatment.Document
import com.belmelin.domain.entity.treatment.Document.DocumentType
import com.belmelin.domain.entity.treatment.ElectronicSickNote
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.usecase.authentication.ObserveTokenUseCase
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase.PatientState
import com.belmelin.domain.usecase.treatment.DismissTreatmentUseCase
import com.belmelin.domain.usecase.treatment.ObserveLatestDismissedTreatmentIdUseCase
import com.belmelin.domain.usecase.treatment.UpdateAndObserveLatestTreatmentLifecycleStateUseCase
import com.belmelin.main.shared.network.services.ITrackingService
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class RegularHomeViewModel(
    private val getPatientStateUseCase: GetPatientStateUseCase,
    private val updateAndObserveLatestTreatmentLifecycleStateUseCase: UpdateAndObserveLatestTreatmentLifecycleStateUseCase,
    private val observeTokenUseCase: ObserveTokenUseCase,
    private val observeLatestDismissedTreatmentIdUseCase: ObserveLatestDismissedTreatmentIdUseCase,
    private val dismissTreatmentUseCase: DismissTreatmentUseCase,
    private val trackingService: ITrackingService
) : ViewModel() {
    /**
     * Starts true so uiState reports Loading until the one-shot lifecycle fetch in initialize()
     * completes; the other collectors never clear it.
     */
    private val _loadingFlow = MutableStateFlow(true)
    /**
     * Shared by every collector, so the last error written wins; nothing here resets it, so once
     * set it overrides all other states.
     */
    private val _errorFlow = MutableStateFlow<Throwable?>(null)
    private val _treatmentStateFlow = MutableStateFlow<RegularHomeTreatmentState?>(null)
    private val _treatmentLifecycleStateFlow = MutableStateFlow<TreatmentLifecycleState>(TreatmentLifecycleState.None)
    /**
     * Stays 0L until the dismissed-id use case emits; a treatment whose id equals this value has
     * its documents hidden.
     */
    private val _latestDismissedTreatmentIdFlow = MutableStateFlow(0L)
    private val _patientStateFlow = MutableStateFlow<PatientState?>(null)
    private val _tokenFlow = MutableStateFlow<OAuth2Token?>(null)

    /**
     * Branch order matters: an error beats loading, and loading beats a missing token. For
     * example, with loading false, a token present, a Regular patient and an active treatment, the
     * result is Leave; with a null treatmentState it is ShowScreen. WhileSubscribed(5000) keeps
     * upstream collection alive 5 seconds after the last subscriber leaves, and Loading is the
     * initial value.
     */
    val uiState: StateFlow<UiState> = combine(
        _loadingFlow,
        _errorFlow,
        _patientStateFlow,
        _treatmentStateFlow,
        _tokenFlow
    ) { loading, error, patientState, treatmentState, token ->
        when {
            error != null -> UiState.Error(error)
            loading -> UiState.Loading
            // If the token collector has not emitted by the time loading ends, this branch yields
            // Leave.
            token == null -> UiState.Leave
            patientState is PatientState.Regular -> if (treatmentState != null && with(TreatmentLifecycleState) { treatmentState.treatmentLifecycleState.isActiveTreatmentLifecycleState() }) {
                // an active treatment is present, so leave this screen
                UiState.Leave
            } else {
                // Reached for a Regular patient with no treatment state or an inactive lifecycle
                // state.
                UiState.ShowScreen(patientState.patient, token, treatmentState)
            }

            else -> UiState.Leave
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState.Loading)

    /**
     * Each call re-emits loading true and launches a fresh set of long-lived collectors alongside
     * any from earlier calls, all bound to viewModelScope.
     */
    fun initialize() {
        viewModelScope.launch {
            _loadingFlow.emit(true)
            launch {
                observeTreatmentState()
            }
            launch {
                observePatientState()
            }
            launch {
                observeToken()
            }
            launch {
                observeLatestDismissedTreatmentId()
            }
            // Only this child clears loading, so Loading ends as soon as the first lifecycle
            // result, success or error, is stored, whatever the other streams have done.
            launch {
                retrieveLatestTreatmentLifecycleState()
                _loadingFlow.emit(false)
            }
        }
    }

    private suspend fun observePatientState() {
        getPatientStateUseCase.execute(GetPatientStateUseCase.Request)
            .collectLatest {
                when (it) {
                    is UseCaseResult.Success -> _patientStateFlow.emit(it.data.patientState)
                    is UseCaseResult.Error -> _errorFlow.emit(it.exception)
                }
            }
    }

    private suspend fun observeToken() {
        observeTokenUseCase.execute(ObserveTokenUseCase.Request)
            .collectLatest {
                when (it) {
                    is UseCaseResult.Success -> _tokenFlow.emit(it.data.token)
                    is UseCaseResult.Error -> _errorFlow.emit(it.exception)
                }
            }
    }

    private suspend fun retrieveLatestTreatmentLifecycleState() {
        // first() takes a single emission and then cancels the upstream flow, so later lifecycle
        // updates do not reach _treatmentLifecycleStateFlow.
        val result = updateAndObserveLatestTreatmentLifecycleStateUseCase.execute(UpdateAndObserveLatestTreatmentLifecycleStateUseCase.Request).first()
        when (result) {
            is UseCaseResult.Success -> _treatmentLifecycleStateFlow.emit(result.data.treatmentLifecycleState)
            is UseCaseResult.Error -> _errorFlow.emit(result.exception)
        }
    }

    private suspend fun observeLatestDismissedTreatmentId() {
        observeLatestDismissedTreatmentIdUseCase.execute(ObserveLatestDismissedTreatmentIdUseCase.Request)
            .collectLatest {
                when (it) {
                    is UseCaseResult.Success -> _latestDismissedTreatmentIdFlow.emit(it.data.treatmentId)
                    is UseCaseResult.Error -> _errorFlow.emit(it.exception)
                }
            }
    }

    private suspend fun observeTreatmentState() {
        combine(
            _treatmentLifecycleStateFlow,
            _latestDismissedTreatmentIdFlow
        ) { lifecycleState, latestDismissedTreatmentId ->
            val treatment = with(TreatmentLifecycleState) { lifecycleState.getTreatment() }
            // A lifecycle state without a treatment gives false, so documents are shown. For
            // example, a treatment id of 42 with a dismissed id of 42 gives showDocuments false,
            // while a dismissed id of 0 gives true.
            val sameIds = treatment?.let { it.id == latestDismissedTreatmentId } ?: false
            RegularHomeTreatmentState(
                treatmentLifecycleState = lifecycleState,
                showDocuments = !sameIds
            )
        }.collectLatest {
            _treatmentStateFlow.emit(it)
        }
    }

    /**
     * Fire-and-forget: the result is not checked here. Documents are hidden only if the
     * dismissed-id stream later emits this id.
     */
    fun dismiss(treatmentId: Long) {
        viewModelScope.launch {
            dismissTreatmentUseCase.execute(DismissTreatmentUseCase.Request(treatmentId))
                .collect()
        }
    }

    /**
     * E-sick notes always send the same event, with eAU_type chosen by isLegacySickNote. Other
     * documents get their event name from getTrackingCode, and types it maps to null send nothing.
     */
    fun track(document: Document) {
        var trackingCode: String?
        if (document.isElectronicSickNote()) {
            // Assumes that sourceObject is an ElectronicSickNote whenever isElectronicSickNote()
            // is true; otherwise the cast throws ClassCastException.
            val eSickNote = document.sourceObject as ElectronicSickNote
            val params = mapOf("source" to "Home", "eAU_type" to if (eSickNote.isLegacySickNote()) "Ersatzverfahren" else "Tl")
            trackingService.trackMixpanelWithParams("open_sick_note_intent", params)
        } else {
            val params = mapOf("source" to "Home")
            trackingCode = getTrackingCode(document)
            if (trackingCode != null) {
                trackingService.trackMixpanelWithParams(trackingCode, params)
            }
        }
    }

    fun track(code: String) {
        trackingService.trackMixpanel(code)
    }

    private fun getTrackingCode(d: Document): String? {
        return when (d.documentType()) {
            DocumentType.PUBLIC_PRESCRIPTION -> "public_prescription_opened"
            DocumentType.PRIVATE_PRESCRIPTION -> "private_prescription_opened"
            DocumentType.RECOMMENDED_PRESCRIPTION -> "recommended_prescription_opened"
            DocumentType.SICK_NOTE -> "sick_note_opened"
            DocumentType.E_SICK_NOTE -> "open_sick_note_intent"
            else -> null
        }
    }

    /**
     * ShowScreen keeps patient private, so consumers can only read token and treatmentState from
     * it.
     */
    sealed interface UiState {
        object Loading : UiState
        object Leave : UiState
        data class Error(val error: Throwable) : UiState
        data class ShowScreen(private val patient: Patient, val token: OAuth2Token, val treatmentState: RegularHomeTreatmentState?) : UiState
    }

    /**
     * showDocuments is false only when the lifecycle's treatment id matches the latest dismissed
     * id.
     */
    data class RegularHomeTreatmentState(
        val treatmentLifecycleState: TreatmentLifecycleState,
        val showDocuments: Boolean
    )
}

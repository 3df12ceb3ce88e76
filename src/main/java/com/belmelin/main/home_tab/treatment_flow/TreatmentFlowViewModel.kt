/*
 * Drives the treatment screen by merging several observed streams into a single UI state and
 * sending one-time navigation events. Use-case flows write into private MutableStateFlows, and
 * `uiState` combines five of them, so any change re-derives the screen state. Two polling loops
 * run in a separate IO scope: one refreshes the treatment lifecycle state, the other fetches video
 * call credentials for whichever backend the treatment uses. `joinVideoCallAutomatically` listens
 * for the resulting credentials and turns them into join events. The polling jobs must be stopped
 * explicitly, which `onCleared` also does.
 */
package com.belmelin.main.home_tab.treatment_flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState.Companion.getTreatment
import com.belmelin.domain.entity.treatment.VideoCallSession
import com.belmelin.domain.entity.treatment.VideoConsultation
import com.belmelin.domain.entity.treatment.VideoConsultationRoom
import com.belmelin.domain.entity.treatment.VideoConsultationSession
import com.belmelin.domain.exception.VideoCallException
import com.belmelin.domain.usecase.notification.SuppressNotificationUseCase
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import com.belmelin.domain.usecase.treatment.CancelTreatmentUseCase
import com.belmelin.domain.usecase.treatment.GetVideoCallConsentUseCase
import com.belmelin.domain.usecase.treatment.GetVideoConsultationCredentialsUseCase
import com.belmelin.domain.usecase.treatment.JoinVideoCallUseCase
import com.belmelin.domain.usecase.treatment.SaveVideoCallConsentUseCase
import com.belmelin.domain.usecase.treatment.UpdateAndObserveLatestTreatmentLifecycleStateUseCase
import com.belmelin.main.shared.extensions.plus
import com.belmelin.main.shared.extensions.toCalendar
import com.belmelin.main.shared.network.services.ITrackingService
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

class TreatmentFlowViewModel(
    private val getPatientStateUseCase: GetPatientStateUseCase,
    private val updateAndObserveLatestTreatmentLifecycleStateUseCase: UpdateAndObserveLatestTreatmentLifecycleStateUseCase,
    private val cancelTreatmentUseCase: CancelTreatmentUseCase,
    private val getVideoCallConsentUseCase: GetVideoCallConsentUseCase,
    private val saveVideoCallConsentUseCase: SaveVideoCallConsentUseCase,
    private val getVideoConsultationCredentialsUseCase: GetVideoConsultationCredentialsUseCase,
    private val trackingService: ITrackingService,
    private val suppressNotificationUseCase: SuppressNotificationUseCase,
    private val joinVideoCallUseCase: JoinVideoCallUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Screen states that `uiState` derives from the combined flows; `Error` takes priority over
     * `Loading`, which takes priority over `ShowContent`.
     */
    interface UiState {
        object Loading : UiState
        /**
         * Built only when the lifecycle state yields a treatment and a patient state is known.
         * `doctorIsLateForTreatment` is recomputed each time any combined flow emits, not on a
         * timer.
         */
        data class ShowContent(
            val treatmentLifecycleState: TreatmentLifecycleState,
            val patientState: GetPatientStateUseCase.PatientState?,
            val videoCallConsentGiven: Boolean,
            val doctorIsLateForTreatment: Boolean,
        ) : UiState

        data class Error(val error: Throwable) : UiState
    }

    /**
     * One-time events sent through `_singleEventFlow`; `Error` here is shown without replacing the
     * screen's content, unlike `UiState.Error`.
     */
    interface SingleEvent {
        /**
         * Emitted for the non-Vonage backend once Jitsi credentials arrive.
         */
        data class JoinCall(val videoConsultationCredentials: VideoConsultationCredentials) : SingleEvent
        data class JoinCallViaVonage(val videoCallSessionCredentials: VideoCallSessionCredentials) : SingleEvent
        data class Error(val error: Throwable) : SingleEvent
        object Leave : SingleEvent
    }

    /**
     * Everything needed to open a non-Vonage call; produced only when the consultation room is
     * present and consent was given.
     */
    data class VideoConsultationCredentials(
        val treatment: Treatment,
        val videoConsultationSession: VideoConsultationSession,
        val videoConsultationRoom: VideoConsultationRoom,
        val patientIsTemporaryUser: Boolean,
    )

    data class VideoCallSessionCredentials(
        val videoCallSession: VideoCallSession,
        val treatment: Treatment
    )

    /**
     * Held so a second start call does not launch a second loop, and so stop can cancel it.
     */
    private var treatmentPollJob: Job? = null
    /**
     * Checked by the loop before each request, so clearing it ends the loop after the current
     * iteration even without cancellation.
     */
    private var treatmentPollingIsActive: Boolean = false

    private var videoConsultationPollJob: Job? = null
    private var videoConsultationPollingIsActive: Boolean = false

    internal val _loadingFlow = MutableStateFlow(true)
    internal val _errorFlow = MutableStateFlow<Throwable?>(null)
    internal val _treatmentLifecycleStateFlow = MutableStateFlow<TreatmentLifecycleState?>(null)
    internal val _patientStateFlow = MutableStateFlow<GetPatientStateUseCase.PatientState?>(null)
    private val _videoCallConsentGivenFlow = MutableStateFlow(false)
    /**
     * Written by the Jitsi credential path and watched by `joinVideoCallAutomatically`; remains
     * null until a successful response with a room.
     */
    internal val _videoConsultationCredentials = MutableStateFlow<VideoConsultationCredentials?>(null)
    /**
     * Written by the Vonage path; a non-null value is turned into a `JoinCallViaVonage` event.
     */
    internal val _videoCallSessionCredentials = MutableStateFlow<VideoCallSessionCredentials?>(null)

    /**
     * Re-evaluated whenever any of the five flows emits. `WhileSubscribed(5000)` keeps the
     * upstream running for five seconds after the last collector leaves, so brief resubscriptions
     * reuse the current value. Collectors see `Loading` before the first combination.
     */
    val uiState: StateFlow<UiState> = combine(
        _loadingFlow,
        _errorFlow,
        _treatmentLifecycleStateFlow,
        _patientStateFlow,
        _videoCallConsentGivenFlow,
    ) { loading, error, treatmentLifecycleState, patientState, videoCallConsentGiven ->
        when {
            error != null -> UiState.Error(error)
            loading -> UiState.Loading
            else -> {
                // Getting the treatment field to verify that the state is valid.
                val treatment = treatmentLifecycleState?.getTreatment()
                if (treatment != null && treatmentLifecycleState != null && patientState != null)
                    UiState.ShowContent(
                        treatmentLifecycleState = treatmentLifecycleState,
                        patientState = patientState,
                        videoCallConsentGiven = videoCallConsentGiven,
                        doctorIsLateForTreatment = doctorIsLate(treatment),
                    )
                else UiState.Loading
            }
        }
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), UiState.Loading,
    )

    /**
     * Has no replay or buffer, so an event emitted while nothing collects it is dropped rather
     * than queued.
     */
    internal val _singleEventFlow = MutableSharedFlow<SingleEvent>()
    val singleEventFlow: SharedFlow<SingleEvent> = _singleEventFlow

    /**
     * Separate from `viewModelScope`, so its jobs outlive it unless stopped. `SupervisorJob` keeps
     * one failing poll from cancelling the other.
     */
    private val scope: CoroutineScope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * Sets loading first, then starts three independent child coroutines under `viewModelScope`,
     * so all of them are cancelled when the ViewModel is cleared.
     */
    fun initialize() {
        viewModelScope.launch {
            _loadingFlow.emit(true)
            launch { observeVideoConsultationConsentOnInit() }
            launch { observePatientStateOnInit() }
            launch { retrieveLatestLifecycleOnInit() }
        }
    }

    /**
     * Runs until its scope is cancelled. An error is routed to `_errorFlow`, which switches the
     * whole screen to `UiState.Error`.
     */
    internal suspend fun observeVideoConsultationConsent() {
        getVideoCallConsentUseCase.execute(GetVideoCallConsentUseCase.Request).collectLatest { result ->
            when (result) {
                is UseCaseResult.Error -> _errorFlow.emit(result.exception)
                is UseCaseResult.Success -> _videoCallConsentGivenFlow.emit(result.data.consentGiven)
            }
        }
    }

    internal suspend fun observePatientState() {
        getPatientStateUseCase.execute(GetPatientStateUseCase.Request).collectLatest { result ->
            when (result) {
                is UseCaseResult.Error -> _errorFlow.emit(result.exception)
                is UseCaseResult.Success -> _patientStateFlow.emit(result.data.patientState)
            }
        }
    }

    /**
     * Takes only the first emission, so each call is one update. This lets the polling loop call
     * it repeatedly without piling up collectors.
     */
    internal suspend fun retrieveLatestTreatmentLifecycleState() {
        val result = updateAndObserveLatestTreatmentLifecycleStateUseCase.execute(
            UpdateAndObserveLatestTreatmentLifecycleStateUseCase.Request
        ).first()

        when (result) {
            is UseCaseResult.Error -> _errorFlow.emit(result.exception)
            is UseCaseResult.Success -> _treatmentLifecycleStateFlow.emit(result.data.treatmentLifecycleState)
        }
    }

    /**
     * Compares now with the treatment start shifted by `plus(12, 1)`. With no start date, the
     * doctor is never reported late.
     */
    private fun doctorIsLate(treatment: Treatment): Boolean {
        val today = Calendar.getInstance()
        val patientWaitingTimeExceeded = treatment.dateFrom?.let {
            val compareToDate = it.toCalendar().plus(12, 1)
            today.timeInMillis > compareToDate.timeInMillis
        } ?: false

        return patientWaitingTimeExceeded
    }

    /**
     * Logs to Mixpanel with the given [trackingCode] and [params].
     * Adds the current treatment's [Treatment.id] and the backend of its [Treatment.videoConsultation].
     */
    fun track(trackingCode: String, params: Map<String, String> = emptyMap()) {
        // Reads the current value directly, so events logged before the lifecycle state arrives
        // carry only the given params.
        val treatment = _treatmentLifecycleStateFlow.value?.getTreatment()
        // The backend name is lowercased, and an empty string is used when the treatment has no
        // video consultation or backend.
        val backend = treatment?.videoConsultation?.backend?.value?.lowercase() ?: ""
        val allParams = treatment?.let { mutableMapOf("treatment_id" to it.id.toString(), "backend" to backend) + params } ?: params
        trackingService.trackMixpanelWithParams(trackingCode, allParams.toMap())
    }

    /**
     * Will poll every [pollingDelay] milliseconds. By default, every 15 seconds.
     * [retrieveLatestTreatmentLifecycleState] is launched within a coroutine, so if the user leaves
     * the UI, [stopPollingForTreatments] must be called to cancel the coroutine.
     */
    fun startPollingForTreatments(pollingDelay: Long = 15000) {
        // The flag is set even when a loop already exists, so a pending stop that has not yet
        // ended the loop is overridden.
        treatmentPollingIsActive = true
        // Launches only when no loop exists or the previous one has finished, which keeps a single
        // treatment poll running.
        if (treatmentPollJob == null || treatmentPollJob?.isCompleted == true)
            treatmentPollJob = scope.launch {
                while (treatmentPollingIsActive) {
                    retrieveLatestTreatmentLifecycleState()
                    // The delay follows each request, so with the default of 15000 the gap between
                    // requests is 15 seconds plus the request time.
                    delay(pollingDelay)
                }
            }
    }

    fun stopPollingForTreatments() {
        treatmentPollingIsActive = false
        treatmentPollJob?.cancel()
    }

    /**
     * Loading is cleared after each result. A failure becomes a single event, so the current
     * content stays visible instead of being replaced by the error screen.
     */
    fun cancelTreatment(treatmentId: Long) {
        viewModelScope.launch {
            _loadingFlow.emit(true)
            cancelTreatmentUseCase.execute(
                CancelTreatmentUseCase.Request(
                    treatmentId
                )
            ).collectLatest { result ->
                when (result) {
                    is UseCaseResult.Error -> _singleEventFlow.emit(SingleEvent.Error(result.exception))
                    is UseCaseResult.Success -> retrieveLatestTreatmentLifecycleState()
                }
                _loadingFlow.emit(false)
            }
        }
    }

    /**
     * Collecting with no handler just runs the save; the new value reaches the UI through the
     * consent observer, not from here.
     */
    fun setVideoCallConsent(given: Boolean) {
        viewModelScope.launch {
            saveVideoCallConsentUseCase.execute(
                SaveVideoCallConsentUseCase.Request(given)
            ).collect()
        }
    }

    /**
     * Like the consent save, the result is discarded and failures are not reported to the UI.
     */
    fun suppressNotifications(suppress: Boolean) {
        viewModelScope.launch {
            suppressNotificationUseCase.execute(SuppressNotificationUseCase.Request(suppress)).collect()
        }
    }

    fun startPollingForVideoConsultationCredentials() {
        videoConsultationPollingIsActive = true
        // Same single-loop guard as the treatment poll. The loop waits 1 second first, then
        // requests every 5 seconds plus request time while the flag stays set.
        if (videoConsultationPollJob == null || videoConsultationPollJob?.isCompleted == true)
            videoConsultationPollJob = scope.launch {
                // Wait a second before the first request for video consultation credentials.
                delay(1000)
                while (videoConsultationPollingIsActive) {
                    getVideoConsultationCredentials()
                    delay(5000)
                }
            }
    }

    fun stopPollingForVideoConsultationCredentials() {
        videoConsultationPollingIsActive = false
        videoConsultationPollJob?.cancel()
    }

    /**
     * Collectors are started before the fetch, so credentials produced by this request or by
     * polling are turned into join events.
     */
    fun joinVideoCall() {
        joinVideoCallAutomatically()

        viewModelScope.launch {
            getVideoConsultationCredentials()
        }
    }

    /**
     * to support both Vonage and Jitsi video consultation backends
     * only one credentials will be there for only one of two requests
     * & Vonage will be checked first
     */
    fun joinVideoCallAutomatically() {
        viewModelScope.launch {
            launch {
                // Because `StateFlow` replays its current value, credentials already stored
                // trigger a join event immediately, as well as any new ones.
                _videoCallSessionCredentials.filterNotNull().collect { credentials ->
                    _singleEventFlow.emit(SingleEvent.JoinCallViaVonage(credentials))
                }
            }
            launch {
                _videoConsultationCredentials.filterNotNull().collect { credentials ->
                    _singleEventFlow.emit(SingleEvent.JoinCall(credentials))
                }
            }
        }
    }

    /**
     * Getting all required parts to begin the video consultation. Parts being:
     * 1. Treatment details: [TreatmentLifecycleState.getTreatment]
     * 2. Tan code: [VideoConsultation.tanCode]
     * 3. Video consultation room: [VideoConsultationRoom]
     */
    private suspend fun getVideoConsultationCredentials() {
        // Returns quietly when there is no treatment or no TAN code yet; the next poll tries
        // again.
        val treatment = _treatmentLifecycleStateFlow.value?.getTreatment() ?: return
        val tanCode = treatment.videoConsultation?.tanCode ?: return

        // A null code already returned above, so this branch only skips an empty TAN code.
        if (tanCode.isNullOrEmpty()) {
            return
        } else {
            // Only an explicit Vonage backend goes to the session request; a null or any other
            // backend falls through to the Jitsi path.
            if (treatment.videoConsultation?.backend == VideoConsultation.Backend.Vonage) {
                getVideoCallSession(treatment, tanCode)
            } else {
                getJitsiVideoConsultationCredentials(treatment, tanCode)
            }
        }
    }

    private suspend fun getVideoCallSession(treatment: Treatment, tanCode: String) {
        joinVideoCallUseCase.execute(
            JoinVideoCallUseCase.Request(
                tanCode = tanCode,
                patientId = treatment.patientId,
                patientName = treatment.patientName
            )
        ).collectLatest { result ->
            when (result) {
                is UseCaseResult.Error -> {
                    // Checks the cause rather than the exception itself. Only a
                    // `VideoCallException` whose code cannot be retried ends the flow with
                    // `Leave`; other errors are ignored, so polling keeps retrying.
                    val cause = result.exception.cause

                    if (cause is VideoCallException && !cause.errorCode.canBeRetried()) {
                        _singleEventFlow.emit(SingleEvent.Leave)
                    }
                }

                is UseCaseResult.Success -> {
                    // Stores the session together with the treatment it was requested for, so the
                    // join event carries both.
                    _videoCallSessionCredentials.emit(
                        VideoCallSessionCredentials(result.data.videoCallSession, treatment)
                    )
                }
            }
        }
    }

    private suspend fun getJitsiVideoConsultationCredentials(treatment: Treatment, tanCode: String) {
        // Without consent, no request is made and nothing is emitted, so polling simply repeats.
        val videoCallConsent = _videoCallConsentGivenFlow.value
        if (videoCallConsent) {
            getVideoConsultationCredentialsUseCase.execute(
                GetVideoConsultationCredentialsUseCase.Request(
                    tanCode = tanCode,
                    consentGiven = videoCallConsent,
                )
            ).collectLatest { result ->
                if (result is UseCaseResult.Success) {
                    // A successful response with no room skips this emission through
                    // `return@collectLatest`, leaving the previous credentials in place.
                    _videoConsultationCredentials.emit(
                        VideoConsultationCredentials(
                            treatment = treatment,
                            videoConsultationSession = result.data.videoConsultationSession,
                            videoConsultationRoom = result.data.videoConsultationRoom ?: return@collectLatest,
                            patientIsTemporaryUser = _patientStateFlow.value is GetPatientStateUseCase.PatientState.Temporary,
                        )
                    )
                }
            }
        }
    }

    override fun onCleared() {
        // The polling jobs run in the separate scope, which viewModelScope cancellation does not
        // reach.
        stopPollingForTreatments()
        // Both loops are stopped before the base cleanup, because `super.onCleared` only affects
        // `viewModelScope`.
        stopPollingForVideoConsultationCredentials()
        super.onCleared()
    }

}

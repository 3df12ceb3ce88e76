/*
 * Runs a video consultation screen. initialize checks the call credentials in a Request and
 * publishes either an error state or a ConnectToCall state, then starts a call timer and tracks
 * the join. leave runs the leave use case for the stored treatment and emits one event: go to the
 * doctor profile, leave the call, or show an error. uiState holds the lasting screen state and
 * singleEventFlow carries one-off events. initialize must succeed before leave can do any work,
 * because leave stops when no treatment id is stored.
 */
package com.belmelin.main.home_tab.treatment_flow.consultation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.usecase.notification.SuppressNotificationUseCase
import com.belmelin.domain.usecase.treatment.LeaveVideoCallUseCase
import com.belmelin.main.shared.network.services.ITrackingService

import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The opt-in is required for the TimeSource.Monotonic marks used to time the call.
 */
@OptIn(ExperimentalTime::class)
class VonageVideoConsultationViewModel(
    private val leaveVideoCallUseCase: LeaveVideoCallUseCase,
    private val trackingService: ITrackingService,
    private val suppressNotificationUseCase: SuppressNotificationUseCase,
) : ViewModel() {

    sealed interface UiState {
        object Loading : UiState
        data class ConnectToCall(
            val applicationId: String,
            val sessionId: String,
            val token: String,
        ) : UiState
        data class Error(val error: Throwable) : UiState
    }

    sealed interface SingleEvent {
        object LeaveCall : SingleEvent
        data class ToDoctorProfile(val doctorId: Long, val consultationId: Long) : SingleEvent
        data class Error(val error: Throwable) : SingleEvent
    }

    data class Request(
        val applicationId: String?,
        val sessionId: String?,
        val token: String?,
        val treatmentId: Long?,
        val doctorId: Long?,
        val consultationId: Long?,
    )

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while no collector is subscribed is lost, and
     * emit suspends until every subscribed collector has taken the event.
     */
    private val _singleEventFlow = MutableSharedFlow<SingleEvent>()
    val singleEventFlow: SharedFlow<SingleEvent> = _singleEventFlow.asSharedFlow()

    private var _treatmentId: Long? = null
    private var _doctorId: Long? = null
    private var _consultationId: Long? = null
    private var _callDuration: TimeSource.Monotonic.ValueTimeMark? = null

    fun initialize(request: Request) {
        val applicationId = request.applicationId
        val sessionId = request.sessionId
        val token = request.token
        val treatmentId = request.treatmentId

        // doctorId and consultationId are optional here; if either is missing, the feedback route
        // is simply never chosen later.
        if (treatmentId == null || applicationId.isNullOrEmpty() || sessionId.isNullOrEmpty() || token.isNullOrEmpty()) {
            // On this path no ids are stored and no timer starts, so a later leave returns without
            // calling the use case.
            _uiState.tryEmit(UiState.Error(IllegalStateException("Invalid credentials")))
            return
        }

        _treatmentId = treatmentId
        _doctorId = request.doctorId
        _consultationId = request.consultationId

        _uiState.tryEmit(
            UiState.ConnectToCall(
                applicationId = applicationId,
                sessionId = sessionId,
                token = token,
            )
        )

        // The timer starts when the connect state is published, not when the call itself connects.
        _callDuration = TimeSource.Monotonic.markNow()
        track("video_call_joined")
    }

    fun leave() {
        // This is tracked before the treatment check, so it fires even after a failed initialize,
        // with treatment_id sent as "null".
        track("videocall_completed")
        viewModelScope.launch {
            val treatmentId = _treatmentId ?: return@launch

            // collectLatest cancels the handling of an earlier result if the use case emits a
            // newer one before that handling finishes.
            leaveVideoCallUseCase.execute(LeaveVideoCallUseCase.Request(treatmentId = treatmentId)).collectLatest {
                when (it) {
                    is UseCaseResult.Success -> {
                        val (needed, doctorId, consultationId) = doctorFeedbackIsNeeded()
                        if (needed) {
                            _singleEventFlow.emit(
                                SingleEvent.ToDoctorProfile(doctorId = doctorId, consultationId = consultationId)
                            )
                        } else {
                            _singleEventFlow.emit(SingleEvent.LeaveCall)
                        }
                    }
                    
                    is UseCaseResult.Error -> {
                        _singleEventFlow.emit(SingleEvent.Error(it.exception))
                    }
                }
            }
        }
    }

    fun suppressNotifications(suppress: Boolean) {
        viewModelScope.launch {
            suppressNotificationUseCase.execute(
                SuppressNotificationUseCase.Request(suppress)
            ).collect()
        }
    }

    // Feedback is only asked for after a call of at least one minute
    fun doctorFeedbackIsNeeded(): Triple<Boolean, Long, Long> {
        // When feedback isn't needed, both ids come back as 0, so callers must check the flag
        // before using them.
        return if (_callDuration == null || _doctorId == null || _consultationId == null) {
            Triple(false, 0L, 0L)
        } else {
            Triple(_callDuration!!.elapsedNow().inWholeMinutes >= 1, _doctorId!!, _consultationId!!)
        }
    }

    private fun track(event: String) {
        trackingService.trackMixpanelWithParams(
            event, mapOf(
                "treatment_id" to _treatmentId.toString(),
                "backend" to "vonage"
            )
        )
    }
}

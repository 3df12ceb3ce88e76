/*
 * Drives a video consultation screen by merging the request passed to initialize with two use-case
 * flows: whether the patient has joined the call, and the id of the latest completed treatment.
 * The combined uiState picks loading, join the Jitsi room, joined, completed, or go to the doctor
 * profile. joinVideoCall takes a monotonic time mark and reports the join to the backend.
 * completeVideoCall marks the treatment completed at most once and sends failures through
 * singleEventFlow. When the completed treatment matches the request, the time elapsed since the
 * mark decides whether doctor feedback is asked for.
 */
package com.belmelin.main.home_tab.treatment_flow.consultation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.usecase.notification.SuppressNotificationUseCase
import com.belmelin.domain.usecase.treatment.GetLatestCompletedTreatmentId
import com.belmelin.domain.usecase.treatment.GetPatientJoinedCallUseCase
import com.belmelin.domain.usecase.treatment.MarkTreatmentAsCompletedUseCase
import com.belmelin.domain.usecase.treatment.SetPatientJoinedCallUseCase
import com.belmelin.main.shared.network.services.ITrackingService
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class VideoConsultationViewModel(
    private val setPatientJoinedCallUseCase: SetPatientJoinedCallUseCase,
    private val markTreatmentAsCompletedUseCase: MarkTreatmentAsCompletedUseCase,
    private val getLatestCompletedTreatmentId: GetLatestCompletedTreatmentId,
    private val getPatientJoinedCallUseCase: GetPatientJoinedCallUseCase,
    private val trackingService: ITrackingService,
    private val suppressNotificationUseCase: SuppressNotificationUseCase,
) : ViewModel() {

    sealed interface UiState {
        data object Loading : UiState
        data class JoinJitsiCall(val roomId: String, val jitsiDomain: String, val jitsiToken: String) : UiState
        data object Joined : UiState
        data class Completed(val shouldBeLoggedOut: Boolean) : UiState
        data class ToDoctorProfile(val doctorId: Long, val consultationId: Long) : UiState
    }

    sealed interface SingleEvent {
        data class Error(val error: Throwable) : SingleEvent
    }

    data class Request(
        val treatmentId: Long,
        val consultationId: Long,
        val tanCode: String,
        val doctorId: Long,
        val roomId: String,
        val externalId: String,
        val jitsiDomain: String,
        val jitsiToken: String,
        val isTemporaryUser: Boolean,
    )

    /**
     * Set only by startTimer. If joinVideoCall never ran it stays null, and doctorFeedbackIsNeeded
     * then returns false.
     */
    private var callDuration: TimeSource.Monotonic.ValueTimeMark? = null
    /**
     * Null until initialize is called. While it is null, both derived flows emit their defaults
     * (false and 0L), so uiState stays Loading.
     */
    private val _requestFlow = MutableStateFlow<Request?>(null)
    /**
     * combine emits only after each of the three flows has produced a value. Lazily starts
     * collecting on the first subscriber and keeps collecting for the life of viewModelScope.
     */
    val uiState: StateFlow<UiState> = combine(
        _requestFlow,
        observePatientJoinedTreatment(),
        observerLatestCompletedTreatmentId()
    ) { request, hasPatientJoinedCall: Boolean, latestCompletedTreatmentId: Long ->
        when {
            request != null && latestCompletedTreatmentId == request.treatmentId -> {
                // The elapsed time is read only when combine recomputes, so the decision uses the
                // duration at the moment the completed id arrives.
                if (doctorFeedbackIsNeeded()) {
                    UiState.ToDoctorProfile(doctorId = request.doctorId, consultationId = request.consultationId)
                } else {
                    UiState.Completed(shouldBeLoggedOut = request.isTemporaryUser)
                }
            }
            hasPatientJoinedCall -> UiState.Joined
            // Reached only when the joined flag is false. A null request falls through to Loading.
            request != null && !hasPatientJoinedCall -> {
                UiState.JoinJitsiCall(
                    roomId = request.roomId,
                    jitsiDomain = request.jitsiDomain,
                    jitsiToken = request.jitsiToken,
                )
            }
            else -> UiState.Loading
        }
    }.stateIn(
        scope = viewModelScope,
        initialValue = UiState.Loading,
        started = SharingStarted.Lazily,
    )

    fun initialize(request: Request) {
        // Setting a new request restarts both observers through flatMapLatest, which cancels the
        // subscriptions made for the previous request.
        _requestFlow.value = request
    }

    /**
     * Errors map to false so that combine keeps emitting instead of failing. Each result becomes a
     * one-value flow.
     */
    private fun observePatientJoinedTreatment(): Flow<Boolean> = _requestFlow.flatMapLatest { request ->
        request?.let { joinRequest ->
            getPatientJoinedCallUseCase.execute(
                GetPatientJoinedCallUseCase.Request(
                    consultationId = joinRequest.consultationId
                )
            ).flatMapLatest { result: UseCaseResult<GetPatientJoinedCallUseCase.Response> ->
                when (result) {
                    is UseCaseResult.Error -> flowOf(false)
                    is UseCaseResult.Success -> flowOf(result.data.patientJoinedCall)
                }
            }
        } ?: flowOf(false)
    }

    private fun observerLatestCompletedTreatmentId(): Flow<Long> = _requestFlow.flatMapLatest { request ->
        request?.let {
            // The request only decides whether this use case is subscribed at all; its fields are
            // not passed in. Errors become 0L.
            getLatestCompletedTreatmentId.execute(
                GetLatestCompletedTreatmentId.Request
            ).flatMapLatest { result: UseCaseResult<GetLatestCompletedTreatmentId.Response> ->
                when (result) {
                    is UseCaseResult.Error -> flowOf(0L)
                    is UseCaseResult.Success -> flowOf(result.data.treatmentId)
                }
            }
        } ?: flowOf(0L)
    }

    fun joinVideoCall() {
        // The mark is taken before the fields are checked, so feedback timing counts from this
        // call even when the join is not reported.
        startTimer()
        val joinedTreatmentId = _requestFlow.value?.treatmentId
        val consultationId = _requestFlow.value?.consultationId
        val tanCode = _requestFlow.value?.tanCode
        val roomId = _requestFlow.value?.roomId
        // Needs a treatment id, a consultation id, and a non-empty TAN code and room id. If any is
        // missing, neither tracking nor the backend update happens.
        if (joinedTreatmentId != null && consultationId != null && !tanCode.isNullOrEmpty() && !roomId.isNullOrEmpty()) {
            track("video_call_joined")
            // The use case's results are discarded. uiState reads the joined flag only from
            // getPatientJoinedCallUseCase's flow.
            viewModelScope.launch {
                setPatientJoinedCallUseCase.execute(
                    SetPatientJoinedCallUseCase.Request(
                        consultationId = consultationId,
                        tanCode = tanCode,
                        roomId = roomId,
                    )
                ).collect()
            }
        }
    }

    @OptIn(ExperimentalTime::class)
    private fun startTimer() {
        callDuration = TimeSource.Monotonic.markNow()
    }

    /**
     * Guards completeVideoCall against repeated calls. It is set before validation, so an attempt
     * that fails for a missing id is not retried.
     */
    private var callCompleted = false
    /**
     * With default settings there is no replay or buffer, so an error emitted while nothing is
     * collecting is dropped.
     */
    private val _singleEventFlow = MutableSharedFlow<SingleEvent>()
    val singleEventFlow = _singleEventFlow.asSharedFlow()
    fun completeVideoCall() {
        if (callCompleted) {
            return
        }
        callCompleted = true
        viewModelScope.launch {
            val treatmentId = _requestFlow.value?.treatmentId
            val externalId = _requestFlow.value?.externalId
            if (treatmentId == null || externalId.isNullOrEmpty()) {
                _singleEventFlow.emit(SingleEvent.Error(IllegalStateException("Cannot complete call")))
            } else {
                track("videocall_completed")
                // collectLatest cancels handling of a result when a newer one arrives. Success
                // emits nothing here; the Completed state comes from the latest completed id
                // matching treatmentId.
                markTreatmentAsCompletedUseCase.execute(
                    MarkTreatmentAsCompletedUseCase.Request(
                        treatmentId = treatmentId,
                        externalId = externalId,
                    )
                ).collectLatest { result ->
                    when (result) {
                        is UseCaseResult.Error -> _singleEventFlow.emit(
                            SingleEvent.Error(
                                result.exception
                            )
                        )

                        is UseCaseResult.Success -> Unit
                    }
                }
            }
        }
    }

    /**
     * True once completeVideoCall has been invoked, whether or not marking the treatment
     * succeeded.
     */
    fun callCompleted() = callCompleted

    private var doctorFeedbackNeeded: Boolean = false
    /**
     * treatment_id becomes the text "null" when no request is set, because toString is called on a
     * nullable Long.
     */
    private fun track(trackingCode: String) {
        trackingService.trackMixpanelWithParams(
            eventName = trackingCode, mapOf(
                "treatment_id" to _requestFlow.value?.treatmentId.toString(),
                "backend" to "jitsi"
            )
        )
    }

    // Feedback is only asked for when the call has lasted at least one minute.
    @OptIn(ExperimentalTime::class)
    fun doctorFeedbackIsNeeded(): Boolean {
        if (callDuration == null) {
            doctorFeedbackNeeded = false
            return doctorFeedbackNeeded
        }
        // inWholeMinutes truncates toward zero. For example, 59 seconds gives 0 and false, while
        // 61 seconds gives 1 and true.
        doctorFeedbackNeeded = callDuration!!.elapsedNow().inWholeMinutes >= 1
        return doctorFeedbackNeeded
    }

    fun suppressNotifications(suppress: Boolean) {
        viewModelScope.launch {
            // collect runs the use case until its flow finishes; no result is read.
            suppressNotificationUseCase.execute(
                SuppressNotificationUseCase.Request(
                    suppress = suppress
                )
            ).collect()
        }
    }
}

/*
 * Turns the patient's state and the treatment lifecycle into one screen state for a failed
 * treatment, and sends acknowledgement results as one-off events. `uiState` combines two use-case
 * flows, so it is recomputed each time either source emits. It picks a failure reason from the
 * failed treatment. `acknowledgeFailure` runs separately and reports back only through
 * `singleEventFlow`.
 */
package com.belmelin.main.home_tab.treatment_flow.failed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState.Companion.getTreatment
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase.Companion.getPatient
import com.belmelin.domain.usecase.treatment.AcknowledgeTreatmentAsFailedUseCase
import com.belmelin.domain.usecase.treatment.ObserveTreatmentLifecycleStateUseCase
import com.belmelin.main.shared.network.services.ITrackingService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TreatmentFailedViewModel(
    getPatientStateUseCase: GetPatientStateUseCase,
    observeTreatmentLifecycleStateUseCase: ObserveTreatmentLifecycleStateUseCase,
    private val acknowledgeTreatmentAsFailedUseCase: AcknowledgeTreatmentAsFailedUseCase,
    private val trackingService: ITrackingService,
) : ViewModel() {
    /**
     * Has no replay and no buffer, so an event emitted while nothing collects is dropped, and
     * `emit` suspends until the current collectors take it.
     */
    private val _singleEventFlow = MutableSharedFlow<SingleEvent>()
    val singleEventFlow = _singleEventFlow.asSharedFlow()

    /**
     * Starts as Loading. `WhileSubscribed(5000)` keeps both upstream flows running for five
     * seconds after the last collector leaves, so a quick resubscribe, such as after a
     * configuration change, reuses the running flows.
     */
    val uiState = combine(
        getPatientStateUseCase.execute(GetPatientStateUseCase.Request),
        observeTreatmentLifecycleStateUseCase.execute(ObserveTreatmentLifecycleStateUseCase.Request),
    ) { statePair, lifecyclePair ->
        when {
            // The patient result is checked first, so if both sources fail, the patient's
            // exception is the one shown.
            statePair is UseCaseResult.Error -> UiState.Error(statePair.exception)
            lifecyclePair is UseCaseResult.Error -> UiState.Error(lifecyclePair.exception)

            else -> {
                // Reached only when neither result is an Error; both casts rely on Success being
                // the other case.
                val patientData = (statePair as UseCaseResult.Success).data.patientState
                val lifecycleData =
                    (lifecyclePair as UseCaseResult.Success).data.treatmentLifecycleState

                when {
                    // Leave covers any lifecycle other than Failed, and guests, so the screen is
                    // closed instead of shown.
                    lifecycleData !is TreatmentLifecycleState.Failed -> UiState.Leave
                    patientData.isGuest() -> UiState.Leave

                    else -> {
                        // Relies on a non-guest state yielding a patient and a Failed lifecycle
                        // yielding a treatment; a null in either place throws.
                        val patient = patientData.getPatient()!!
                        val failedTreatment = lifecycleData.getTreatment()!!

                        // The order decides overlaps: a treatment that has both expired and been
                        // rejected is reported as Expired. In every branch a null
                        // `isTemporaryUser` counts as false.
                        when {
                            failedTreatment.hasExpired() -> UiState.Failed(
                                FailureReason.Expired,
                                patientData.isBavarian(),
                                patient.account.isTemporaryUser ?: false,
                                failedTreatment,
                            )
                            failedTreatment.wasRejected() -> UiState.Failed(
                                FailureReason.Rejected,
                                patientData.isBavarian(),
                                patient.account.isTemporaryUser ?: false,
                                failedTreatment,
                            )
                            // A missing doctor or doctor name becomes an empty string.
                            failedTreatment.patientWasNotReached() -> UiState.Failed(
                                FailureReason.PatientWasNotReached(
                                    failedTreatment.doctor?.name ?: ""
                                ),
                                patientData.isBavarian(),
                                patient.account.isTemporaryUser ?: false,
                                failedTreatment,
                            )
                            else -> UiState.Failed(
                                FailureReason.Other,
                                patientData.isBavarian(),
                                patient.account.isTemporaryUser ?: false,
                                failedTreatment,
                            )
                        }
                    }
                }

            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = UiState.Loading,
    )

    /**
     * The caller passes in `isTemporaryUser`, usually from `UiState.Failed`, and it is echoed back
     * in the Acknowledged event. Each call launches its own coroutine, so repeated taps send
     * repeated requests.
     */
    fun acknowledgeFailure(
        treatmentId: Long,
        isTemporaryUser: Boolean,
    ) {
        viewModelScope.launch {
            acknowledgeTreatmentAsFailedUseCase.execute(
                AcknowledgeTreatmentAsFailedUseCase.Request(
                    treatmentId = treatmentId,
                ),
            ).collectLatest { result ->
                when (result) {
                    is UseCaseResult.Error -> _singleEventFlow.emit(
                        SingleEvent.Error(
                            result.exception
                        )
                    )

                    is UseCaseResult.Success -> _singleEventFlow.emit(
                        SingleEvent.Acknowledged(
                            isTemporaryUser
                        )
                    )
                }
            }
        }
    }

    /**
     * Leave tells the screen to close; Failed carries everything needed to render the failure.
     */
    sealed interface UiState {
        object Leave : UiState
        object Loading : UiState

        data class Error(
            val error: Throwable,
        ) : UiState

        data class Failed(
            val reason: FailureReason,
            val isBavarian: Boolean,
            val isTemporaryUser: Boolean,
            val treatment: Treatment,
        ) : UiState
    }

    /**
     * Only `PatientWasNotReached` carries data: the doctor's name, which may be empty.
     */
    sealed interface FailureReason {
        object Expired : FailureReason
        data class PatientWasNotReached(val doctorName: String) : FailureReason
        object Rejected : FailureReason
        object Other : FailureReason
    }

    /**
     * Delivered through `singleEventFlow`, so each event is handled once, not replayed on
     * resubscription.
     */
    sealed interface SingleEvent {
        data class Error(val error: Throwable) : SingleEvent
        data class Acknowledged(val isTemporaryUser: Boolean) : SingleEvent
    }
}

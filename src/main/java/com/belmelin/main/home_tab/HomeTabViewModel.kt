/*
 * Turns three use-case flows into one home-tab screen state: the login token, the patient state
 * and the treatment lifecycle state. Errors from any source are checked first. Otherwise the
 * token, guest status and treatment stage pick the state, and Bavarian or Temporary patients get
 * the Bavarian variants. The result is a StateFlow that starts as Loading and stays shared while
 * it has collectors.
 */
package com.belmelin.main.home_tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.treatment.AppointmentType
import com.belmelin.domain.entity.treatment.TreatmentLifecycleState
import com.belmelin.domain.usecase.authentication.ObserveTokenUseCase
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import com.belmelin.domain.usecase.treatment.ObserveTreatmentLifecycleStateUseCase

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class HomeTabViewModel(
    getPatientStateUseCase: GetPatientStateUseCase,
    observeTreatmentLifecycleStateUseCase: ObserveTreatmentLifecycleStateUseCase,
    observeTokenUseCase: ObserveTokenUseCase
) : ViewModel() {

    /**
     * combine emits only after all three flows have emitted at least once, so until then
     * collectors see Loading. WhileSubscribed(5000) keeps the upstream flows running for five
     * seconds after the last collector leaves, so a short gap between collectors does not restart
     * them.
     */
    val uiState: StateFlow<HomeState> = combine<
        UseCaseResult<ObserveTokenUseCase.Response>,
        UseCaseResult<GetPatientStateUseCase.Response>,
        UseCaseResult<ObserveTreatmentLifecycleStateUseCase.Response>,
        HomeState
        >(
        observeTokenUseCase.execute(ObserveTokenUseCase.Request),
        getPatientStateUseCase.execute(GetPatientStateUseCase.Request),
        observeTreatmentLifecycleStateUseCase.execute(ObserveTreatmentLifecycleStateUseCase.Request)
    ) { tokenResult, patientStateResult, treatmentLifecycleStateResult ->
        when {
            // Errors are checked in a fixed order: token, then patient state, then lifecycle. If
            // the token and the lifecycle both fail, only the token's exception reaches
            // HomeState.Error.
            tokenResult is UseCaseResult.Error -> HomeState.Error(tokenResult.exception)
            patientStateResult is UseCaseResult.Error -> HomeState.Error(patientStateResult.exception)
            treatmentLifecycleStateResult is UseCaseResult.Error -> HomeState.Error(treatmentLifecycleStateResult.exception)

            else -> {
                // These casts assume that each result is Success once the Error branches above
                // have been passed.
                val token = (tokenResult as UseCaseResult.Success).data.token
                val patientState = (patientStateResult as UseCaseResult.Success).data.patientState
                val treatmentLifecycleState = (treatmentLifecycleStateResult as UseCaseResult.Success).data.treatmentLifecycleState

                when {
                    // Order matters here. Without a token, or for a guest, the treatment state is
                    // ignored and the patient state alone picks the screen. For example, a
                    // Bavarian patient with no token gets HomeState.Bavarian even if a treatment
                    // is pending.
                    token == null -> patientState.mapToHomeState()
                    patientState.isGuest() -> patientState.mapToHomeState()
                    // None, Completed and Cancelled treatments also fall back to the plain
                    // patient-state mapping.
                    treatmentLifecycleState is TreatmentLifecycleState.None -> patientState.mapToHomeState()
                    treatmentLifecycleState is TreatmentLifecycleState.Completed -> patientState.mapToHomeState()
                    treatmentLifecycleState is TreatmentLifecycleState.Pending -> {
                        // The Bavarian variant needs both a Bavarian or Temporary patient and an
                        // AS_SOON_AS_POSSIBLE appointment. A Bavarian patient with any other
                        // appointment type gets TreatmentPending.
                        when {
                            (patientState.isBavarian() || patientState is GetPatientStateUseCase.PatientState.Temporary) &&
                                    treatmentLifecycleState.treatment.appointmentType == AppointmentType.AS_SOON_AS_POSSIBLE -> {
                                HomeState.BavarianTreatmentPending
                            }

                            else -> HomeState.TreatmentPending
                        }
                    }

                    // Unlike Pending, the Confirmed and InProgress stages choose the Bavarian
                    // variant from the patient type alone, whatever the appointment type.
                    treatmentLifecycleState is TreatmentLifecycleState.Confirmed -> {
                        when {
                            patientState.isBavarian() || patientState is GetPatientStateUseCase.PatientState.Temporary -> {
                                HomeState.BavarianTreatmentConfirmed
                            }

                            else -> HomeState.TreatmentConfirmed
                        }
                    }

                    treatmentLifecycleState is TreatmentLifecycleState.InProgress -> {
                        when {
                            patientState.isBavarian() || patientState is GetPatientStateUseCase.PatientState.Temporary -> {
                                HomeState.BavarianTreatmentInProgress
                            }

                            else -> HomeState.TreatmentInProgress
                        }
                    }

                    // Failed treatments ignore the patient type, and expiry alone decides between
                    // TreatmentExpired and TreatmentFailed.
                    treatmentLifecycleState is TreatmentLifecycleState.Failed -> {
                        when {
                            treatmentLifecycleState.treatment.hasExpired() -> HomeState.TreatmentExpired
                            else -> HomeState.TreatmentFailed
                        }
                    }

                    treatmentLifecycleState is TreatmentLifecycleState.Cancelled -> patientState.mapToHomeState()

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), HomeTabViewModel.HomeState.Loading)

    companion object {
        // Temporary patients map to BavarianTemporaryUser. The when has no else branch, so a new
        // PatientState subtype needs a branch here before this compiles.
        fun GetPatientStateUseCase.PatientState.mapToHomeState(): HomeState {
            return when (this) {
                is GetPatientStateUseCase.PatientState.Guest -> HomeState.Guest
                is GetPatientStateUseCase.PatientState.BavarianGuest -> HomeState.BavarianGuest
                is GetPatientStateUseCase.PatientState.Bavarian -> HomeState.Bavarian
                is GetPatientStateUseCase.PatientState.Temporary -> HomeState.BavarianTemporaryUser
                is GetPatientStateUseCase.PatientState.Regular -> HomeState.Regular
            }
        }
    }

    /**
     * Loading appears only as the StateFlow's initial value. Error is the only state that carries
     * data: the Throwable from whichever use case failed first.
     */
    sealed interface HomeState {
        object Guest : HomeState
        object BavarianGuest : HomeState
        object Regular : HomeState
        object Bavarian : HomeState
        object BavarianTemporaryUser : HomeState
        object BavarianTreatmentPending : HomeState
        object TreatmentPending : HomeState
        object TreatmentConfirmed : HomeState
        object BavarianTreatmentConfirmed : HomeState
        object BavarianTreatmentInProgress : HomeState
        object TreatmentInProgress : HomeState
        object TreatmentFailed : HomeState
        object TreatmentExpired : HomeState
        data class Error(val error: Throwable) : HomeState
        object Loading : HomeState
    }

}

/*
 * Defines the closed set of home screen states: a redeem view with its detailed type and info
 * list, one class per named treatment state wrapping a NewTreatment, Eau sick note info, an
 * initial object and a generic error. Every payload is a private constructor property, so outside
 * code can tell states apart only by type checks.
 */
package com.belmelin.main.viewModels.viewState

import com.belmelin.main.shared.data.EauSickNoteInfo
import com.belmelin.main.shared.data.RedeemDetailedViewType
import com.belmelin.main.shared.data.RedeemInfo
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment

sealed class HomeScreenViewState {
    class RedeemType(
        private val redeemDetailedViewType: RedeemDetailedViewType,
        private val redeemInfo: List<RedeemInfo>,
    ) : HomeScreenViewState()

    /**
     * These are plain classes, not data classes, so two instances holding the same treatment are
     * not equal; match them by type.
     */
    class PendingRequestState(private val treatment: NewTreatment) : HomeScreenViewState()
    class PatientNotReachedState(private val treatment: NewTreatment) : HomeScreenViewState()
    class RequestFailedOtherState(private val treatment: NewTreatment) : HomeScreenViewState()
    class RejectedState(private val treatment: NewTreatment) : HomeScreenViewState()
    class CouldNotFindDoctorState(private val treatment: NewTreatment) : HomeScreenViewState()
    class AppointmentConfirmedState(private val treatment: NewTreatment) : HomeScreenViewState()

    class AppointmentStartingState(private val treatment: NewTreatment) : HomeScreenViewState()
    class AppointmentPendingStartingSoonState(private val treatment: NewTreatment) : HomeScreenViewState()
    object InitialState : HomeScreenViewState()
    class EauSickNotesState(private val eauSickNoteInfo: EauSickNoteInfo) : HomeScreenViewState()
    object GenericError : HomeScreenViewState()
}

/*
 * States of an appointment cancellation: loading, success carrying the resulting treatment, or a
 * failure wrapping its throwable.
 */
package com.belmelin.main.viewModels.viewState

import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment

sealed class AppointmentCancelViewState {

    class CancelSuccessState (
        val treatment: NewTreatment
    ) : AppointmentCancelViewState()

    class Error (
        val throwable: Throwable
    ) : AppointmentCancelViewState()

    /**
     * Unlike Error, carries no throwable, so the UI gets no cause.
     */
    object CriticalError : AppointmentCancelViewState()

    object Loading : AppointmentCancelViewState()
}

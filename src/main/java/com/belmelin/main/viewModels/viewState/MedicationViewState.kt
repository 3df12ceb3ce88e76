/*
 * Holds reservation completed and failed flags as a data class, both false by default.
 */
package com.belmelin.main.viewModels.viewState

data class MedicationViewState(
    val isReservationCompleted: Boolean = false,
    val isReservationFailed: Boolean = false
)

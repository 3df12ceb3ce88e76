/*
 * Models where a treatment stands in its lifecycle as a sealed hierarchy. None carries nothing,
 * and every other state wraps the Treatment it describes. The companion's extension functions let
 * callers test for an active state or pull out the treatment without matching each case
 * themselves.
 */
package com.belmelin.domain.entity.treatment

sealed class TreatmentLifecycleState {
    object None : TreatmentLifecycleState()
    data class Pending(val treatment: Treatment) : TreatmentLifecycleState()
    data class Confirmed(val treatment: Treatment) : TreatmentLifecycleState()
    data class InProgress(val treatment: Treatment) : TreatmentLifecycleState()
    data class Cancelled(val treatment: Treatment) : TreatmentLifecycleState()
    data class Failed(val treatment: Treatment) : TreatmentLifecycleState()
    data class Completed(val treatment: Treatment) : TreatmentLifecycleState()

    companion object {
        /**
         * Pending, Confirmed, InProgress and Failed count as active; None, Cancelled and Completed
         * do not.
         */
        fun TreatmentLifecycleState.isActiveTreatmentLifecycleState(): Boolean {
            return this is TreatmentLifecycleState.Pending
                    || this is TreatmentLifecycleState.Confirmed
                    || this is TreatmentLifecycleState.InProgress
                    || this is TreatmentLifecycleState.Failed
        }

        fun TreatmentLifecycleState.getTreatment(): Treatment? {
            // The when is exhaustive over the sealed subclasses, so adding a state forces a new
            // branch here; only None gives null.
            return when (this) {
                is TreatmentLifecycleState.Pending -> this.treatment
                is TreatmentLifecycleState.Confirmed -> this.treatment
                is TreatmentLifecycleState.InProgress -> this.treatment
                is TreatmentLifecycleState.Failed -> this.treatment
                is TreatmentLifecycleState.Cancelled -> this.treatment
                is TreatmentLifecycleState.Completed -> this.treatment
                is TreatmentLifecycleState.None -> null
            }
        }
    }
}

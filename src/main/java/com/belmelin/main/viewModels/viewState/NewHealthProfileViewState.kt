/*
 * Wraps a health profile load result: Success with a NewTreatment list or Error with a Throwable,
 * both kept private.
 */
package com.belmelin.main.viewModels.viewState

import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment

sealed class NewHealthProfileViewState {
    class Success(private val data: List<NewTreatment>) : NewHealthProfileViewState()
    class Error(private val error: Throwable) : NewHealthProfileViewState()
}

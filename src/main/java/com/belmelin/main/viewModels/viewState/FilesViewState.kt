/*
 * Files screen states: the loaded treatment, or an error carrying the thrown cause.
 */
package com.belmelin.main.viewModels.viewState

import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment

sealed class FilesViewState {

    class FilesPresent(val treatment: NewTreatment) : FilesViewState ()

    class Error(val error: Throwable) : FilesViewState ()
}

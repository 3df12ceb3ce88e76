/*
 * Profile screen states: loading, an error with its cause, or the loaded DoctorProfileUIModel.
 */
package com.belmelin.main.viewModels.viewState

sealed class DoctorProfileViewState {

    class Error (
        val throwable: Throwable
    ) : DoctorProfileViewState ()

    object Loading : DoctorProfileViewState ()

    class ShowData (
        val data: DoctorProfileUIModel
    ) : DoctorProfileViewState ()
}

/*
 * Progress of accepting an update: loading, done, or an error with its Throwable.
 */
package com.belmelin.main.viewModels.viewState

sealed class UpdateAcceptanceViewState {
    object Loading : UpdateAcceptanceViewState()
    object Done : UpdateAcceptanceViewState()
    class Error(val throwable: Throwable) : UpdateAcceptanceViewState()
}

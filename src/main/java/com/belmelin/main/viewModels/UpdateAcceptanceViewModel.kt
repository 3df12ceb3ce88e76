/*
 * Marks the user's acceptance as updated through the user service and reports progress to the view
 * as Loading, then as Done or as Error carrying the throwable.
 */
package com.belmelin.main.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.belmelin.main.shared.data.RxViewModel
import com.belmelin.main.shared.extensions.prepare
import com.belmelin.main.shared.network.services.IUserService
import com.belmelin.main.viewModels.viewState.UpdateAcceptanceViewState

class UpdateAcceptanceViewModel(private val userService: IUserService) : RxViewModel() {

    private val _viewState = MutableLiveData<UpdateAcceptanceViewState>()
    val viewState: LiveData<UpdateAcceptanceViewState>
        get() = _viewState

    fun setAcceptanceUpdated() {
        // Loading is set before subscribing, so the view can show progress while the call runs.
        _viewState.value = UpdateAcceptanceViewState.Loading
        subscriptions.add(userService.setAcceptanceUpdatedNow().prepare().subscribe(
            { _viewState.value = UpdateAcceptanceViewState.Done },
            { _viewState.value = UpdateAcceptanceViewState.Error(it) }
        ))
    }
}

/*
 * Merges the latest treatment stream and the token stream into one UI state for the electronic
 * sick note dialog, and passes tracking codes on to the tracking service. Each pair of latest
 * results becomes one UiState, and a failure from either source gives a state with no treatment
 * and no token. The state is shared in viewModelScope and starts with every field null.
 */
package com.belmelin.main.home_tab.regular.authenticated.treatment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.usecase.authentication.ObserveTokenUseCase
import com.belmelin.domain.usecase.treatment.DismissTreatmentUseCase
import com.belmelin.domain.usecase.treatment.ObserveLatestTreatmentUseCase
import com.belmelin.main.shared.network.services.ITrackingService

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ElectronicSickNoteDialogViewModel(
    observeLatestTreatmentUseCase: ObserveLatestTreatmentUseCase,
    observeTokenUseCase: ObserveTokenUseCase,
    private val dismissTreatmentUseCase: DismissTreatmentUseCase,
    private val trackingService: ITrackingService,
) : ViewModel() {

    data class UiState(
        private val error: Throwable?,
        val treatment: Treatment?,
        val token: String?
    )

    /**
     * combine emits again whenever either source emits, pairing it with the other's latest value,
     * and emits nothing until both have emitted once, so observers see the all-null initial state
     * until then. WhileSubscribed(5000) keeps the sources collected for five seconds after the
     * last observer leaves, so a quick resubscription reuses them.
     */
    val uiState: StateFlow<UiState> = observeLatestTreatmentUseCase.execute(ObserveLatestTreatmentUseCase.Request).combine(
        observeTokenUseCase.execute(ObserveTokenUseCase.Request)
    ) { treatmentResult, tokenResult ->
        when {
            // The treatment error is checked first, so if both sources fail, the treatment
            // exception is the one kept.
            treatmentResult is UseCaseResult.Error -> UiState(
                error = treatmentResult.exception,
                treatment = null,
                token = null
            )
            tokenResult is UseCaseResult.Error -> UiState(
                error = tokenResult.exception,
                treatment = null,
                token = null
            )
            else -> {
                // Reached only when neither result is an Error; both casts assume the remaining
                // case is Success.
                val treatment = (treatmentResult as UseCaseResult.Success).data.treatment
                // A missing token leaves the access token null without turning the state into an
                // error.
                val token = (tokenResult as UseCaseResult.Success).data.token?.accessToken
                UiState(
                    error = null,
                    treatment = treatment,
                    token = token
                )
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        UiState(
            error = null,
            treatment = null,
            token = null
        )
    )

    fun track(trackingCode: String) {
        trackingService.trackMixpanel(trackingCode)
    }
}

/*
 * Holds the premium card state for the home tab. initialize collects the card use case's flow and
 * turns each result into one UiState, while dismiss sends a dismissal request and writes no state
 * itself. The card starts hidden and stays hidden with no provider whenever an error result
 * arrives.
 */
package com.belmelin.main.home_tab.regular.authenticated.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.insurance.InsuranceProvider
import com.belmelin.domain.usecase.insurance.DismissPremiumCardUseCase
import com.belmelin.domain.usecase.insurance.GetHomePremiumCardUseCase
import com.belmelin.main.shared.network.services.ITrackingService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomePremiumCardViewModel(
    private val getHomePremiumCardUseCase: GetHomePremiumCardUseCase,
    private val dismissPremiumCardUseCase: DismissPremiumCardUseCase,
    private val trackingService: ITrackingService
) : ViewModel() {

    data class UiState(
        val error: Throwable?,
        val insuranceProvider: InsuranceProvider?,
        val isDismissed: Boolean,
    )

    /**
     * Starting with isDismissed true keeps the card hidden until the first success arrives.
     */
    private val _uiState = MutableStateFlow(
        UiState(
            insuranceProvider = null,
            error = null,
            isDismissed = true
        )
    )
    val uiState: StateFlow<UiState> = _uiState

    fun initialize() {
        viewModelScope.launch {
            // collectLatest drops work on an older result once a newer one arrives. Each
            // initialize call launches another collector writing to the same state.
            getHomePremiumCardUseCase.execute(GetHomePremiumCardUseCase.Request).collectLatest {
                when (it) {
                    is UseCaseResult.Success -> {
                        _uiState.value = UiState(
                            insuranceProvider = it.data.insuranceProvider,
                            isDismissed = it.data.isDismissed,
                            error = null
                        )
                    }
                    is UseCaseResult.Error -> {
                        _uiState.value = UiState(
                            insuranceProvider = null,
                            isDismissed = true,
                            error = it.exception
                        )
                    }
                }
            }
        }
    }

    fun dismiss(insuranceProviderId: Int) {
        viewModelScope.launch {
            // collect() with no action only runs the flow to completion, so every emitted result,
            // including any Error, is discarded.
            dismissPremiumCardUseCase.execute(
                DismissPremiumCardUseCase.Request(insuranceProviderId = insuranceProviderId)
            ).collect()
        }
    }

    fun track(trackingCode: String){
        // Forwards the code unchanged to the Mixpanel tracking call.
        trackingService.trackMixpanel(trackingCode)
    }
}

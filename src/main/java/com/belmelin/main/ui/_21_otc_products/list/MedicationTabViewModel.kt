/*
 * Loads the products for the medication tab slot and exposes them as a `StateFlow` of `UiState`
 * for the screen to observe. Callers send `Event` values through `invoke`. `Initialize` starts
 * collecting the use case's result flow in `viewModelScope`, and every emitted result replaces the
 * whole state. `Track` only forwards a code to the tracking service. Until the first result
 * arrives, observers see `loading = true` with an empty product list.
 */
package com.belmelin.main.ui._21_otc_products.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.otc.CategoryProduct
import com.belmelin.domain.entity.otc.Slot
import com.belmelin.domain.usecase.otc.GetCategoryProductsForSlotUseCase
import com.belmelin.main.shared.network.services.ITrackingService

import java.util.UUID

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MedicationTabViewModel(
    private val trackingService: ITrackingService,
    private val getCategoryProductsForSlotUseCase: GetCategoryProductsForSlotUseCase
) : ViewModel() {

    /**
     * Generated once when the ViewModel is created, so it stays the same for as long as this
     * ViewModel instance lives.
     */
    val tracerId = UUID.randomUUID().toString()

    sealed interface Event {
        object Initialize : Event
        data class Track(val trackingCode: String) : Event
    }
    data class UiState(
        val loading: Boolean,
        val error: Throwable?,
        val categoryProducts: List<CategoryProduct>
    )

    /**
     * Being an operator lets callers dispatch with call syntax, for example
     * `viewModel(Event.Initialize)`.
     */
    operator fun invoke(event: Event) {
        when (event) {
            is Event.Initialize -> initialize()
            is Event.Track -> track(event.trackingCode)
        }
    }

    private val _uiState = MutableStateFlow(UiState(loading = true, error = null, emptyList()))
    val uiState: StateFlow<UiState> = _uiState

    private fun initialize() {
        // The collection is cancelled when the ViewModel is cleared, because it runs in
        // `viewModelScope`.
        viewModelScope.launch {
            getCategoryProductsForSlotUseCase.execute(
                GetCategoryProductsForSlotUseCase.Request(
                    Slot.MEDICATION_TAB
                )
            ).collect { result ->
                _uiState.value = when(result) {
                    is UseCaseResult.Error -> UiState(
                        loading = false,
                        error = result.exception,
                        categoryProducts = listOf()
                    )
                    is UseCaseResult.Success -> UiState(
                        loading = false,
                        error = null,
                        categoryProducts = result.data.categoryProducts
                    )
                }
            }
        }
    }

    private fun track(trackingCode: String) {
        trackingService.trackMixpanel(trackingCode)
    }
}

/*
 * Loads the home-screen slot's product category for a slider, exposes it through a state flow, and
 * reports viewing and scrolling events to the tracking service. queueProductsForTracking gathers
 * product ids into a queue. trackQueuedMedications later sends them in one event, stores a
 * timestamp for the slot, and resets both the queue and the scroll flag. Each tracking path first
 * takes the first result of SlotCanBeTrackedUseCase and only logs if that fails. initialize should
 * run before trackQueuedMedications so the event can carry the category.
 */
package com.belmelin.main.home_tab.components.otc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.otc.CategoryProduct
import com.belmelin.domain.entity.otc.ProductListItem
import com.belmelin.domain.entity.otc.Slot
import com.belmelin.domain.usecase.otc.GetCategoryProductsForSlotUseCase
import com.belmelin.domain.usecase.otc.SetTrackingTimestampForSlotUseCase
import com.belmelin.domain.usecase.otc.SlotCanBeTrackedUseCase
import com.belmelin.main.shared.extensions.logMessage
import com.belmelin.main.shared.network.services.ITrackingService
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class OtcSliderViewModel(
    private val getCategoryProductsForSlotUseCase: GetCategoryProductsForSlotUseCase,
    private val trackingService: ITrackingService,
    private val slotCanBeTrackedUseCase: SlotCanBeTrackedUseCase,
    private val setTrackingTimestampForSlotUseCase: SetTrackingTimestampForSlotUseCase
) : ViewModel() {

    data class UiState(
        val error: Throwable? = null,
        val categoryProducts: CategoryProduct? = null
    )

    /**
     * Each result replaces the whole state, so an error clears any shown category and a success
     * clears any earlier error.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    /**
     * Kept apart from the UI state so tracking still reports the last successfully loaded category
     * after a later error has replaced the UI state.
     */
    private val _categoryProducts = MutableStateFlow<CategoryProduct?>(null)
    /**
     * A set, so an id queued twice is sent once; mutableSetOf keeps insertion order, e.g. queuing
     * [3, 5] then [5, 7] sends "[3, 5, 7]".
     */
    private var _productIds: MutableSet<Int> = mutableSetOf()
    /**
     * Ensures the scroll event goes out at most once between successful sends of queued products.
     */
    private var _scrollTracked: Boolean = false

    fun initialize() {
        viewModelScope.launch {
            getCategoryProductsForSlotUseCase.execute(
                GetCategoryProductsForSlotUseCase.Request(
                    Slot.HOME_SCREEN
                )
            ).collectLatest { result ->
                when (result) {
                    is UseCaseResult.Error -> {
                        _uiState.value = UiState(result.exception)
                    }

                    is UseCaseResult.Success -> {
                        // Only the first category of the result is shown; an empty list yields
                        // null.
                        val categoryProducts = result.data.categoryProducts.firstOrNull()
                        _categoryProducts.value = categoryProducts
                        _uiState.value = UiState(
                            categoryProducts = categoryProducts
                        )
                    }
                }
            }
        }
    }

    fun queueProductsForTracking(products: List<ProductListItem>) {
        viewModelScope.launch {
            when (val result =
                slotCanBeTrackedUseCase.execute(SlotCanBeTrackedUseCase.Request(Slot.HOME_SCREEN))
                    .first()) {
                is UseCaseResult.Error -> {
                    logMessage("OtcSliderViewModel queueProductsForTracking: ${result.exception.message}", 6)
                }

                is UseCaseResult.Success -> {
                    if (result.data.canBeTracked) {
                        // Ids offered while tracking is not allowed are dropped, not kept for a
                        // later send.
                        _productIds.addAll(products.map { it.id })
                    }
                }
            }
        }
    }

    fun track(trackingCode: String, params: Map<String, String> = emptyMap()) {
        trackingService.trackMixpanelWithParams(
            trackingCode,
            params
        )
    }

    fun trackScrollingEvent() {
        viewModelScope.launch {
            when (val result =
                slotCanBeTrackedUseCase.execute(SlotCanBeTrackedUseCase.Request(Slot.HOME_SCREEN))
                    .first()) {
                is UseCaseResult.Error -> {
                    logMessage("OtcSliderViewModel trackScrollingEvent: ${result.exception.message}", 6)
                }

                is UseCaseResult.Success -> {
                    if (result.data.canBeTracked && !_scrollTracked) {
                        track("product_teaser_scrolled")
                        _scrollTracked = true
                    }
                }
            }
        }
    }

    // Sends the queued product ids once, stores the tracking timestamp and resets the queue.
    fun trackQueuedMedications() {
        viewModelScope.launch {
            when (val result =
                slotCanBeTrackedUseCase.execute(SlotCanBeTrackedUseCase.Request(Slot.HOME_SCREEN))
                    .first()) {
                is UseCaseResult.Error -> {
                    logMessage("OtcSliderViewModel trackQueuedMedications: ${result.exception.message}", 6)
                }

                is UseCaseResult.Success -> {
                    if (result.data.canBeTracked && _productIds.isNotEmpty()) {
                        track(
                            "products_viewed", mapOf(
                                "slot" to Slot.HOME_SCREEN.name,
                                "productIds" to "[${_productIds.joinToString(", ")}]",
                                "categoryId" to _categoryProducts.value?.category?.id.toString(),
                                "categoryName" to (_categoryProducts.value?.category?.name
                                    ?: "")
                            )
                        )
                        // collect runs the timestamp flow to completion, so the queue and flag are
                        // reset only after the timestamp is stored.
                        setTrackingTimestampForSlotUseCase.execute(
                            SetTrackingTimestampForSlotUseCase.Request(
                                Slot.HOME_SCREEN
                            )
                        ).collect()
                        _productIds.clear()
                        // Resetting here lets the next scroll be reported again in the following
                        // viewing round.
                        _scrollTracked = false
                    }
                }
            }
        }
    }

    companion object
}

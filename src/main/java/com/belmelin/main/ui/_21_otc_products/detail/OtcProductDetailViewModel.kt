/*
 * Loads one OTC product by its pzn, exposes the result as a single UiState flow, and sends
 * analytics events that carry the loaded product. Callers drive it through invoke with an Event.
 * Initialize stores the source and ranking and starts collecting the use case. Track reads the
 * latest product, source and ranking from private state flows to build its parameters, so it only
 * carries real product data after Initialize has delivered a Success.
 */
package com.belmelin.main.ui._21_otc_products.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.otc.ProductDetailItem
import com.belmelin.domain.usecase.otc.GetProductDetailsUseCase
import com.belmelin.main.shared.network.services.ITrackingService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.UUID

class OtcProductDetailViewModel(
    private val trackingService: ITrackingService,
    private val getProductDetailsUseCase: GetProductDetailsUseCase,
) : ViewModel() {

    /**
     * Each emission replaces the whole state, and product is set only together with loading false
     * and error null.
     */
    data class UiState(
        val loading: Boolean,
        val error: Throwable?,
        val product: ProductDetailItem?,
    )

    /**
     * A new random UUID string is made for each ViewModel instance, so it stays fixed while the
     * ViewModel lives.
     */
    val tracerId: String = UUID.randomUUID().toString()

    sealed interface Event {
        data class Initialize(
            val pzn: String,
            val source: String,
            val ranking: Int?,
        ) : Event

        data class Track(
            val source: String,
            val params: Map<String, String>? = null,
        ) : Event
    }

    private val _productFlow = MutableStateFlow<ProductDetailItem?>(null)
    private val _sourceFlow = MutableStateFlow("")
    private val _rankingFlow = MutableStateFlow<Int?>(null)
    /**
     * Starts as loading, so the screen shows progress until the first use case result arrives.
     */
    private val _uiState = MutableStateFlow(UiState(
        loading = true,
        error = null,
        product = null,
    ))

    val uiState: StateFlow<UiState> = _uiState

    /**
     * As an operator, this lets callers dispatch with viewModel(event), and each event type maps
     * to one private handler.
     */
    operator fun invoke(event: Event) {
        when (event) {
            is Event.Initialize -> initialize(event.pzn, event.source, event.ranking)
            is Event.Track -> track(event.source, event.params)
        }
    }

    private fun initialize(pzn: String, source: String, ranking: Int?) {
        viewModelScope.launch {
            _sourceFlow.tryEmit(source)
            _rankingFlow.tryEmit(ranking)

            // Every result from the use case flow overwrites the UI state. An Error does not clear
            // _productFlow, so a product from an earlier Success still feeds tracking.
            getProductDetailsUseCase.execute(GetProductDetailsUseCase.Request(pzn)).collect {
                when (it) {
                    is UseCaseResult.Error -> {
                        _uiState.tryEmit(UiState(
                            loading = false,
                            error = it.exception,
                            product = null,
                        ))
                    }
                    is UseCaseResult.Success -> {
                        _productFlow.tryEmit(it.data.product)
                        _uiState.tryEmit(UiState(
                            loading = false,
                            error = null,
                            product = it.data.product,
                        ))
                    }
                }
            }
        }
    }

    private fun track(source: String, params: Map<String, String>?) {
        val trackingParams = mutableMapOf<String, String>()
        trackingParams.putAll(params.orEmpty())
        // Caller params go in first, so these fixed keys override any caller keys with the same
        // name. When no product is loaded yet, the nullable id becomes the string "null".
        trackingParams["product_id"] = _productFlow.value?.id.toString()
        trackingParams["source"] = _sourceFlow.value
        // Ranking is added only when it is set: ranking 3 gives "3", and null leaves the key out.
        _rankingFlow.value?.let { trackingParams["ranking"] = it.toString() }

        trackingService.trackMixpanelWithParams(
            source,
            trackingParams.toMap(),
        )
    }
}

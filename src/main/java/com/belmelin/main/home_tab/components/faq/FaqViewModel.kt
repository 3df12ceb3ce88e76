/*
 * Loads FAQs for the home tab and exposes them as a single UI state that the view observes.
 * initialize starts one collection of the use case's results, keyed on whether the patient is a
 * publicly insured Bavarian, and turns each success or error into a fresh UiState. track sends a
 * Mixpanel event through the tracking service, and the companion converts domain Faq objects into
 * UiFaq items.
 */
package com.belmelin.main.home_tab.components.faq

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.faq.Faq
import com.belmelin.domain.usecase.faq.GetFaqsUseCase
import com.belmelin.main.shared.network.services.ITrackingService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FaqViewModel(
    private val getFaqsUseCase: GetFaqsUseCase,
    private val trackingService: ITrackingService
) : ViewModel() {

    data class UiState(
        val error: Throwable? = null,
        val faqs: List<UiFaq> = emptyList(),
    )

    /**
     * Only this class writes the state; uiState exposes the same flow read-only, starting with no
     * error and an empty list.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState

    private var initialized = false

    /**
     * Only the first call launches the collection, which keeps running until viewModelScope is
     * cancelled; later calls, such as from a recreated view, return at once.
     */
    fun initialize(patientIsPubliclyInsuredBavarian: Boolean) {
        if (initialized) return
        initialized = true
        viewModelScope.launch {
            getFaqsUseCase
                .execute(
                    GetFaqsUseCase.Request(
                        forBavaria = patientIsPubliclyInsuredBavarian
                    )
                )
                .collectLatest { result ->
                    if (result is UseCaseResult.Success) {
                        // Each result replaces the whole state, so a success clears an earlier
                        // error and an error empties the FAQ list.
                        _uiState.value = UiState(faqs = result.data.faqs.map { it.toUiFaq() })
                    } else if (result is UseCaseResult.Error) {
                        _uiState.value = UiState(error = result.exception)
                    }
                }
        }
    }

    /**
     * The event name is the caller's code, with isBavarian sent as the string "true" or "false".
     */
    fun track(code: String, isPubliclyInsuredBavarian: Boolean) {
        trackingService.trackMixpanelWithParams(
            eventName = code,
            params = mapOf(
                "isBavarian" to isPubliclyInsuredBavarian.toString()
            )
        )
    }

    companion object {
        /**
         * Copies fields one to one; the new item starts collapsed because _expanded takes its
         * default.
         */
        internal fun Faq.toUiFaq() = UiFaq(
            title = title,
            content = content,
            trackingId = trackingId,
            priority = priority,
            forBavarians = forBavarians,
        )
    }
}

/*
 * Forwards each non-null video call session credential to the single-event flow as a Vonage join
 * request.
 */
package com.belmelin.main.home_tab.treatment_flow

import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel.SingleEvent
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

@Suppress("FunctionName")
internal suspend fun TreatmentFlowViewModel.collectVideoCallSessionCredentials() {
	// A StateFlow never completes, so this call suspends until its coroutine is cancelled.
	_videoCallSessionCredentials.asStateFlow().collectLatest {
		if (it == null) return@collectLatest

		_singleEventFlow.emit(SingleEvent.JoinCallViaVonage(it))
	}
}

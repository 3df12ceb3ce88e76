/*
 * Emits a one-time join-call event for a video consultation's credentials, and does nothing when
 * they are null.
 */
package com.belmelin.main.home_tab.treatment_flow

import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel.SingleEvent
import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel.VideoConsultationCredentials

@Suppress("FunctionName")
internal suspend fun TreatmentFlowViewModel.joinCallFromConsultationCredentials(
	credentials: VideoConsultationCredentials?
) {
	if (credentials == null)
		return

	_singleEventFlow.emit(SingleEvent.JoinCall(credentials))
}

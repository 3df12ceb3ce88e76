/*
 * Init-time entry point that only starts observing video consultation consent.
 */
package com.belmelin.main.home_tab.treatment_flow

@Suppress("FunctionName")
internal suspend fun TreatmentFlowViewModel.observeVideoConsultationConsentOnInit() {
	observeVideoConsultationConsent()
}

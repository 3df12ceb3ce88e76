/*
 * Init-time entry point that only starts observing the patient state.
 */
package com.belmelin.main.home_tab.treatment_flow

@Suppress("FunctionName")
internal suspend fun TreatmentFlowViewModel.observePatientStateOnInit() {
	observePatientState()
}

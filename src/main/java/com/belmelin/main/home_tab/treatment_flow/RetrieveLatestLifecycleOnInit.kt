/*
 * Fetches the latest treatment lifecycle state, then turns loading off once that call returns.
 */
package com.belmelin.main.home_tab.treatment_flow

@Suppress("FunctionName")
internal suspend fun TreatmentFlowViewModel.retrieveLatestLifecycleOnInit() {
	retrieveLatestTreatmentLifecycleState()
	_loadingFlow.emit(false)
}

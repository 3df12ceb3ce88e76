/*
 * Applies a cancel-treatment result: an error goes to the error flow, and a success publishes the
 * new lifecycle state and then ends loading.
 */
package com.belmelin.main.home_tab.treatment_flow

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.usecase.treatment.CancelTreatmentUseCase

@Suppress("FunctionName")
internal suspend fun TreatmentFlowViewModel.handleCancelTreatmentResult(
	result: UseCaseResult<CancelTreatmentUseCase.Response>
) {
	when (result) {
		is UseCaseResult.Error -> _errorFlow.emit(result.exception)
		is UseCaseResult.Success -> {
			_treatmentLifecycleStateFlow.emit(result.data.treatmentLifecycleState)
			// Loading is cleared only on the success path.
			_loadingFlow.emit(false)
		}
	}
}

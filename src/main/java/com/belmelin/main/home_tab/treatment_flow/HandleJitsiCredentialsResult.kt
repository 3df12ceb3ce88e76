/*
 * Turns a video consultation credentials result for the given treatment into either a one-time
 * error event or a credentials value, which also records whether the patient is temporary.
 */
package com.belmelin.main.home_tab.treatment_flow

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.treatment.Treatment
import com.belmelin.domain.usecase.patient.GetPatientStateUseCase
import com.belmelin.domain.usecase.treatment.GetVideoConsultationCredentialsUseCase
import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel.SingleEvent
import com.belmelin.main.home_tab.treatment_flow.TreatmentFlowViewModel.VideoConsultationCredentials

@Suppress("FunctionName")
internal suspend fun TreatmentFlowViewModel.handleJitsiCredentialsResult(
	result: UseCaseResult<GetVideoConsultationCredentialsUseCase.Response>,
	treatment: Treatment
) {
	when (result) {
		is UseCaseResult.Error -> _singleEventFlow.emit(SingleEvent.Error(result.exception))
		is UseCaseResult.Success -> {
			// A success without a room emits nothing, so observers get no new credentials.
			result.data.videoConsultationRoom?.run {
				// The temporary-patient flag is read once from the patient state's current value
				// at emit time and is not updated later.
				_videoConsultationCredentials.emit(
					value = VideoConsultationCredentials(
						treatment,
						result.data.videoConsultationSession,
						videoConsultationRoom = this,
						_patientStateFlow.value is GetPatientStateUseCase.PatientState.Temporary
					)
				)
			}
		}
	}
}

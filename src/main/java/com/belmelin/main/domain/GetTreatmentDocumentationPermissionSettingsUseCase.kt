package com.belmelin.main.domain

import com.belmelin.main.shared.data.DataResultState
import com.belmelin.main.shared.data.TreatmentDocumentationPermissionSettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetTreatmentDocumentationPermissionSettingsUseCase(
    private val repository: DocumentationRepository
) {

    suspend operator fun invoke(): Flow<DataResultState<TreatmentDocumentationPermissionSettings>> {
        return flow<DataResultState<TreatmentDocumentationPermissionSettings>> {
            // The settings pass through unmapped. Because catch wraps the whole flow, a repository
            // failure becomes one Error with code 0 and ends the stream.
            repository
                .getTreatmentDocumentationPermissionSettings()
                .collect { goalSettings ->
                    emit(DataResultState.Success(data = goalSettings))
                }
        }.catch { e ->
            emit(DataResultState.Error(e.cause, 0, e.message.toString()))
        }
    }

}

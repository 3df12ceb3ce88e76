/*
 * Wraps the repository's permission update in a cold flow that turns each emitted result into a
 * success state and an upstream error into an error state.
 */
package com.belmelin.main.domain

import com.belmelin.main.shared.data.DataResultState
import com.belmelin.main.shared.data.TreatmentDocumentationPermissionSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UpdateTreatmentDocumentationPermissionSettingsUseCase constructor(
    private val repository: DocumentationRepository
)  {
    suspend operator fun invoke(
        param: Array<TreatmentDocumentationPermissionSettings>
    ): Flow<DataResultState<TreatmentDocumentationPermissionSettings>> {
         return flow {
             // Only the first array element is read; an empty array throws once the flow is
             // collected, not when invoke is called.
             val showFuturePapers = param[0].showFutureDocuments
             val showOldPapers = param[0].showPastDocuments
             repository.updateTreatmentDocumentationPermissionSettings(showFuturePapers, showOldPapers).catch { err ->
                    this@flow.emit(
                        DataResultState.Error(
                            err.cause,
                            0,
                            message = err.message.toString()
                        )
                    )
                }.collect {
                    this.emit(
                         DataResultState.Success(
                            it,
                        )
                    )
                }

        }
    }

}

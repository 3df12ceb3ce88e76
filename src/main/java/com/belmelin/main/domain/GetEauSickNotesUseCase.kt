/*
 * Wraps the repository's sick-note flow so each value arrives as Success, and an upstream failure
 * arrives as Error with code 0.
 */
package com.belmelin.main.domain

import com.belmelin.main.shared.data.DataResultState
import com.belmelin.main.shared.data.EauSickNoteResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class GetEauSickNotesUseCase(private val repository: BelmelinRepository) {
    suspend operator fun invoke(param: Array<Int?>): Flow<DataResultState<EauSickNoteResponse>> {
        return flow {
            // A null first element becomes -1, and an empty array throws.
            repository.getEauSickNotes(param[0] ?: -1)
                .catch { e ->
                    emit(DataResultState.Error(e.cause, 0, message = "${e.message}"))
                }.collect {
                    emit(DataResultState.Success(it))
                }
        }
    }

}

/*
 * Sends one consent request through the repository and maps each response into a DataResultState
 * flow: 201 becomes Success with no payload, 400 tries an error code from the JSON error body, and
 * other statuses or upstream exceptions become Error.
 */
package com.belmelin.main.domain

import com.google.gson.Gson
import com.belmelin.main.shared.data.ConsentManagerRequest
import com.belmelin.main.shared.data.ConsentManagerResponse
import com.belmelin.main.shared.data.DataResultState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class CmpManagerUseCase(private val repository: BelmelinRepository) {
    /**
     * Only the first array element is read, so an empty array throws, and a null first element is
     * replaced by a default request.
     */
    suspend operator fun invoke(param: Array<out ConsentManagerRequest?>)
            : Flow<DataResultState<ConsentManagerResponse?>> = flow {
        repository.sendConsent(
            consentManagerRequest = param[0] ?: ConsentManagerRequest()
        )
            .catch { e ->
                emit(DataResultState.Error(
                    error = e.cause,
                    0,
                    message = e.message.toString()
                ))
            }
            .collect { response ->
                when (response.code()) {
                    201 -> emit(DataResultState.Success(null))
                    400 -> {
                        val gson = Gson()
                        // A failed parse or a missing body gives null here, so the HTTP status
                        // message is used instead.
                        val errorResponse = runCatching { gson.fromJson(response.errorBody()?.charStream(), ConsentManagerResponse::class.java) }.getOrNull()
                        emit(DataResultState.Error(message = errorResponse?.code ?: response.message()))
                    }
                    else -> {
                        emit(DataResultState.Error(message = response.message()))
                    }
                }
            }
    }
}

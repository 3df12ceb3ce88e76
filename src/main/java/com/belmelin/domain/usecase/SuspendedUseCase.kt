/*
 * Runs a use case's process flow on the configured dispatcher, wrapping each response as a success
 * result and turning any upstream exception into one error result. Subclasses implement process,
 * and callers go through execute.
 */
package com.belmelin.domain.usecase

import com.belmelin.domain.entity.UseCaseException
import com.belmelin.domain.entity.UseCaseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

abstract class SuspendedUseCase<I : SuspendedUseCase.Request, O : SuspendedUseCase.Response>
    constructor(val configuration: Configuration) {

    interface Request

    interface Response

    /**
     * The dispatcher used by flowOn in execute, so process and the success mapping run on it.
     */
    class Configuration(
        val dispatcher: CoroutineDispatcher
    )

    // Wraps every response in a success result; any upstream failure is emitted as an error result.
    suspend fun execute(request: I): Flow<UseCaseResult<O>> =
        process(request)
        .map { UseCaseResult.Success(it) as UseCaseResult<O> }
        .flowOn(configuration.dispatcher)
        .catch { emit(UseCaseResult.Error(UseCaseException.createFromThrowable(it))) }

    /**
     * Produces the raw responses. Execute adds the dispatcher and error handling.
     */
    internal abstract suspend fun process(request: I): Flow<Response>
}

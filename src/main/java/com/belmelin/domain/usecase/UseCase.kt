/*
 * Turns a subclass's process flow into a stream of results: each emitted value is wrapped as a
 * Success, the upstream runs on the configured dispatcher, and any thrown error becomes one final
 * Error result. Subclasses supply only process, and callers use execute.
 */
package com.belmelin.domain.usecase

import com.belmelin.domain.entity.UseCaseException
import com.belmelin.domain.entity.UseCaseResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

abstract class UseCase<I : UseCase.Request, O : UseCase.Response> constructor(
    private val configuration: Configuration
) {

    interface Request
    interface Response

    class Configuration(val dispatcher: CoroutineDispatcher)

    fun execute(request: I): Flow<UseCaseResult<O>> =
        process(request)
            .map<O, UseCaseResult<O>> {
                UseCaseResult.Success(it)
            }
            .flowOn(configuration.dispatcher)
            .catch {
                emit(UseCaseResult.Error(UseCaseException.createFromThrowable(it)))
            }

    internal abstract fun process(request: I): Flow<O>
}

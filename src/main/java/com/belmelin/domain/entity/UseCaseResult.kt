package com.belmelin.domain.entity

/**
 * A class representing the result of a UseCase operation.
 */
sealed class UseCaseResult<out T> {

    /**
     * A class representing a successful result containing data of type [T].
     */
    data class Success<out T : Any>(val data: T) : UseCaseResult<T>()

    /**
     * A class representing an error result containing an exception.
     */
    data class Error(val exception: UseCaseException) : UseCaseResult<Nothing>()
}

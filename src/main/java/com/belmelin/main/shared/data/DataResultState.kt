/*
 * Result wrapper: Success carries data, and Error carries an optional cause, code and message, of
 * which only message is public.
 */
package com.belmelin.main.shared.data

sealed class DataResultState<out T> {
    class Success<out T>(
        val data: T
    ) : DataResultState<T>()

    class Error<out T>(
        private val error: Throwable? = null,
        private val code: Int? = null,
        val message: String? = null
    ) : DataResultState<T>()
}

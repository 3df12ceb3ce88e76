package com.belmelin.data_remote.networking.exception

import com.google.gson.Gson

import retrofit2.HttpException

/**
 * An HTTP error response: its status code and, when the body is an error JSON object, that body.
 */
class ApiException(val code: Int, val errorResponse: ErrorResponse?) : Exception(errorResponse?.detail)

/**
 * A body that is empty or not JSON gives a null errorResponse rather than an error.
 */
fun HttpException.mapToApiException(): ApiException {
    val errorResponse = runCatching {
        Gson().fromJson(response()?.errorBody()?.string(), ErrorResponse::class.java)
    }.getOrNull()
    return ApiException(code(), errorResponse)
}

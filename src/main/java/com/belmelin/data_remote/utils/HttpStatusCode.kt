/*
 * Enum pairing a named HTTP status with its numeric code; only 400 is defined.
 */
package com.belmelin.data_remote.utils

enum class HttpStatusCode(val code: Int) {

    BAD_REQUEST(400)
}

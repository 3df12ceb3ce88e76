/*
 * An IOException that carries a typed ErrorCode alongside its message. Raw string codes are mapped
 * to the enum, and each code reports whether the failed call can be retried.
 */
package com.belmelin.domain.exception

import java.io.IOException

class VideoCallException(val errorCode: ErrorCode, private val errorMessage: String) :
    IOException(errorMessage) {

    /**
     * Maps the string via fromValue, so an unmatched code such as "foo" becomes UNKNOWN.
     */
    constructor(errorCode: String, errorMessage: String) :
        this(ErrorCode.fromValue(errorCode), errorMessage)

    enum class ErrorCode(val code: String) {
        UNKNOWN("unknown"),
        CONSULTATION_DID_NOT_BEGIN("consultation_did_not_begin"),
        AWAITING_DOCTOR("awaiting_doctor"),
        INVALID_CONSULTATION_STATUS("invalid_consultation_status"),
        CONSULTATION_NOT_FOUND("consultation_not_found"),
        TAN_CODE_EXPIRED("tan_code_expired"),
        ALREADY_COMPLETED("already_completed");

        // The when has no else branch, so adding a constant will not compile until it is sorted
        // into a branch.
        fun canBeRetried() = when (this) {
            CONSULTATION_DID_NOT_BEGIN, AWAITING_DOCTOR -> true
            UNKNOWN, INVALID_CONSULTATION_STATUS, CONSULTATION_NOT_FOUND,
            TAN_CODE_EXPIRED, ALREADY_COMPLETED -> false
        }

        companion object {
            fun fromValue(code: String?) = ErrorCode.values().firstOrNull { it.code == code } ?: UNKNOWN
        }
    }

}

/*
 * A sealed hierarchy of Throwables groups failures by domain area, and each subclass wraps an
 * underlying cause. createFromThrowable lets callers map any caught Throwable into this hierarchy.
 */
package com.belmelin.domain.entity

sealed class UseCaseException private constructor(cause: Throwable?) : Throwable(cause) {
    companion object {
        /**
         * An existing UseCaseException is returned unchanged so it is not wrapped twice; anything
         * else becomes UnknownException.
         */
        fun createFromThrowable(throwable: Throwable): UseCaseException {
            return if (throwable is UseCaseException) {
                throwable
            } else {
                UnknownException(throwable)
            }
        }
    }
    class UnknownException(cause: Throwable) : UseCaseException(cause)
    class AuthenticationException(cause: Throwable) : UseCaseException(cause)
    class PatientException(cause: Throwable) : UseCaseException(cause)
    class TreatmentException(cause: Throwable) : UseCaseException(cause)
    class TreatmentTypeException(cause: Throwable) : UseCaseException(cause)
    class FaqException(cause: Throwable) : UseCaseException(cause)
    class OtcException(cause: Throwable): UseCaseException(cause)
    class InsuranceProviderException(cause: Throwable) : UseCaseException(cause)
}

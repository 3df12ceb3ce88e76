/*
 * Lists token types by their HTTP scheme string and offers a case-insensitive lookup.
 */
package com.belmelin.domain.entity.authentication

import java.util.Locale

/**
 * Type of token.
 */
enum class TokenType(val value: String) {

    /**
     * HTTP/1.1 Bearer authentication scheme.
     */
    BEARER("Bearer");

    companion object {
        /**
         * Throws NoSuchElementException when no value matches.
         */
        fun fromValue(value: String): TokenType =
            values().first { it.value.lowercase(Locale.ROOT) == value.lowercase(Locale.ROOT) }
    }
}

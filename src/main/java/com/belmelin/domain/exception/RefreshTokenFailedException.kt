/*
 * An IOException whose message is the given errorMessage string.
 */
package com.belmelin.domain.exception

import java.io.IOException

class RefreshTokenFailedException(private val errorMessage: String) : IOException(errorMessage)

package com.belmelin.data_local.encryption

/**
 * A plain value that is stored encrypted. EncryptedStringConverter encrypts it on write and
 * decrypts it on read. The value may be null.
 */
data class EncryptedString(val value: String?)

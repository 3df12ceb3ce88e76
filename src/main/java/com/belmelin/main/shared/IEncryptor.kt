/*
 * Contract for encrypting and decrypting strings under an alias suffix, with an IV getter.
 */
package com.belmelin.main.shared

interface IEncryptor {
    fun getIV(): ByteArray?
    fun encrypt(value: String?, aliasSuffix: String): String?
    fun decrypt(value: String, aliasSuffix: String, iv: ByteArray): String
}

/*
 * Encrypts and decrypts strings with AES-GCM keys held in the Android keystore under the alias
 * "auth" plus a caller's suffix. encrypt generates a key under that alias and keeps the cipher's
 * IV, so callers read getIV() right after encrypt and pass it, with the same suffix, to decrypt.
 */
package com.belmelin.main.shared

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class Encryptor() : IEncryptor {
    private val transform = "AES/GCM/NoPadding"
    /**
     * Holds only the IV of the most recent encrypt call on this instance, and is null before any
     * call.
     */
    private var iv: ByteArray? = null
    private val keyStoreName = "AndroidKeyStore"
    private val alias = "auth"

    override fun encrypt(value: String?, aliasSuffix: String): String? {
        if (value == null) return null

        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreName)
        val parameterSpec = KeyGenParameterSpec.Builder(
            alias + aliasSuffix,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()
        keyGenerator.init(parameterSpec)

        val secretKey = keyGenerator.generateKey()
        val cipher = Cipher.getInstance(transform)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        // The IV comes from the cipher rather than the caller, so it must be saved here for
        // decrypt.
        iv = cipher.iv
        // ISO-8859-1 maps each byte to exactly one char, so decrypt's reverse conversion gets the
        // same ciphertext bytes back.
        return String(cipher.doFinal(value.toByteArray(Charsets.UTF_8)) ?: ByteArray(0), Charsets.ISO_8859_1)
    }

    override fun decrypt(value: String, aliasSuffix: String, iv: ByteArray): String {
        var decryptedValue = ""
        try {
            val loadedKeystore: KeyStore = KeyStore.getInstance(keyStoreName)
            loadedKeystore.load(null)
            val privateKeyEntry = loadedKeystore.getEntry(alias + aliasSuffix, null) as KeyStore.SecretKeyEntry

            val secretKey = privateKeyEntry.secretKey
            val cipher = Cipher.getInstance(transform)
            // The 128 is the GCM authentication tag length in bits.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv))

            decryptedValue = String(cipher.doFinal(value.toByteArray(Charsets.ISO_8859_1)), Charsets.UTF_8)

        } catch (e: Exception) {}
        // Any failure, such as a missing alias or a wrong IV, returns the empty string.
        return decryptedValue
    }

    override fun getIV(): ByteArray? = iv
}

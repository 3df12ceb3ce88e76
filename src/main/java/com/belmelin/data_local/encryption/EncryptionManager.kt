package com.belmelin.data_local.encryption

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts strings with AES/GCM under one key held in the given key store. The key is created on
 * first use and then read back from the store, so text encrypted earlier stays readable.
 */
class EncryptionManager(private val keyStore: KeyStore) {

  /**
   * Each call draws a fresh IV, so the same text encrypts differently every time. The IV is put in
   * front of the cipher text and the whole is Base64 encoded.
   */
  fun encrypt(plainText: String): String {
    val cipher = Cipher.getInstance(TRANSFORMATION)
    cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())
    val cipherText = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
    return Base64.encodeToString(cipher.iv + cipherText, Base64.NO_WRAP)
  }

  /**
   * Text that was not produced by encrypt under this key fails the GCM tag check and throws.
   */
  fun decrypt(encryptedText: String): String {
    val bytes = Base64.decode(encryptedText, Base64.NO_WRAP)
    val cipher = Cipher.getInstance(TRANSFORMATION)
    cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), GCMParameterSpec(TAG_LENGTH_BITS, bytes, 0, IV_LENGTH_BYTES))
    return String(cipher.doFinal(bytes, IV_LENGTH_BYTES, bytes.size - IV_LENGTH_BYTES), Charsets.UTF_8)
  }

  @Synchronized
  private fun getSecretKey(): SecretKey {
    return keyStore.getKey(KEY_ALIAS, KEY_PASSWORD) as SecretKey? ?: createSecretKey()
  }

  /**
   * The Android key store generates the key itself and never hands out its bytes. Any other store
   * is given a key generated here, under an empty password.
   */
  private fun createSecretKey(): SecretKey {
    if (keyStore.type == ANDROID_KEY_STORE) {
      val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStore.provider)
      keyGenerator.init(
        KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
          .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
          .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
          .setKeySize(KEY_SIZE_BITS)
          .build()
      )
      return keyGenerator.generateKey()
    }
    val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES)
    keyGenerator.init(KEY_SIZE_BITS)
    val secretKey = keyGenerator.generateKey()
    keyStore.setEntry(KEY_ALIAS, KeyStore.SecretKeyEntry(secretKey), KeyStore.PasswordProtection(KEY_PASSWORD))
    return secretKey
  }

  companion object {
    const val ANDROID_KEY_STORE = "AndroidKeyStore"
    private const val KEY_ALIAS = "data_local_encryption_key"
    private val KEY_PASSWORD = CharArray(0)
    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val KEY_SIZE_BITS = 256
    private const val IV_LENGTH_BYTES = 12
    private const val TAG_LENGTH_BITS = 128
  }
}

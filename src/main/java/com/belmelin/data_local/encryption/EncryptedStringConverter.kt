package com.belmelin.data_local.encryption

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter

/**
 * Provided to the database builder with addTypeConverter, because it needs the EncryptionManager
 * that holds the key.
 */
@ProvidedTypeConverter
class EncryptedStringConverter(private val encryptionManager: EncryptionManager) {

  /**
   * A null value is stored as an empty string, which no encryption yields, so that it fits the
   * NOT NULL columns and reads back as null.
   */
  @TypeConverter
  fun encrypt(encryptedString: EncryptedString): String {
    return encryptedString.value?.let { encryptionManager.encrypt(it) } ?: ""
  }

  /**
   * Both NULL and the empty string read back as an EncryptedString holding null.
   */
  @TypeConverter
  fun decrypt(value: String?): EncryptedString {
    return EncryptedString(value?.takeIf { it.isNotEmpty() }?.let { encryptionManager.decrypt(it) })
  }
}

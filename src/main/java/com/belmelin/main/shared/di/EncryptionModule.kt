package com.belmelin.main.shared.di

import com.belmelin.main.shared.Encryptor
import com.belmelin.main.shared.IEncryptor

class EncryptionModule {

    /**
     * IEncryptor is served by the Keystore-backed Encryptor.
     */
    fun encryptor(encryptor: Encryptor): IEncryptor = encryptor
}

/*
 * Supplies an IEncryptor by taking a concrete Encryptor from its provider and handing it to
 * EncryptionModule.encryptor, then returning whatever interface value that method gives back.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.Encryptor;
import com.belmelin.main.shared.IEncryptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EncryptionModule_EncryptorFactory implements Factory<IEncryptor> {
  private final EncryptionModule module;

  private final Provider<Encryptor> encryptorProvider;

  public EncryptionModule_EncryptorFactory(EncryptionModule module,
      Provider<Encryptor> encryptorProvider) {
    this.module = module;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public IEncryptor get() {
    return encryptor(module, encryptorProvider.get());
  }

  public static IEncryptor encryptor(EncryptionModule instance, Encryptor encryptor) {
    // If the module returns null, a NullPointerException is thrown here, so the null never reaches
    // the places that inject it.
    return Preconditions.checkNotNullFromProvides(instance.encryptor(encryptor));
  }
}

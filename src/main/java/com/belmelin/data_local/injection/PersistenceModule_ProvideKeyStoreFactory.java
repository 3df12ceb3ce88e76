/*
 * Supplies the KeyStore from the module's no-argument provideKeyStore. It needs no other providers
 * and throws NullPointerException on a null result.
 */
package com.belmelin.data_local.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.KeyStore;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class PersistenceModule_ProvideKeyStoreFactory implements Factory<KeyStore> {
  private final PersistenceModule instance;

  public PersistenceModule_ProvideKeyStoreFactory(PersistenceModule instance) {
    this.instance = instance;
  }

  @Override
  public KeyStore get() {
    return provideKeyStore(instance);
  }

  public static KeyStore provideKeyStore(PersistenceModule instance) {
    // The module is called anew on every get, because no KeyStore is cached in this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyStore());
  }
}

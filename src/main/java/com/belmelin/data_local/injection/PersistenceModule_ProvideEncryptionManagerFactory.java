/*
 * Builds the EncryptionManager. On each get it takes a KeyStore from its provider, hands it to the
 * module's provideEncryptionManager, and checks that the returned manager is not null.
 */
package com.belmelin.data_local.injection;

import com.belmelin.data_local.encryption.EncryptionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.KeyStore;

import javax.inject.Provider;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class PersistenceModule_ProvideEncryptionManagerFactory implements Factory<EncryptionManager> {
  private final PersistenceModule instance;

  /**
   * The KeyStore is obtained only at get time, so no KeyStore is loaded unless an
   * EncryptionManager is actually requested.
   */
  private final Provider<KeyStore> keyStoreProvider;

  public PersistenceModule_ProvideEncryptionManagerFactory(PersistenceModule instance,
      Provider<KeyStore> keyStoreProvider) {
    this.instance = instance;
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public EncryptionManager get() {
    return provideEncryptionManager(instance, keyStoreProvider.get());
  }

  public static EncryptionManager provideEncryptionManager(PersistenceModule instance,
      KeyStore keyStore) {
    // If provideEncryptionManager returns null, checkNotNullFromProvides throws
    // NullPointerException, so callers of get never see a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptionManager(keyStore));
  }
}

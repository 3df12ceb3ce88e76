/*
 * Supplies the AppDatabase for injection. On each get call it takes a Context and an
 * EncryptionManager from their providers and passes both to the module's provideDatabase. A null
 * result from that method is rejected before it reaches the caller.
 */
package com.belmelin.data_local.injection;

import android.content.Context;

import com.belmelin.data_local.db.AppDatabase;
import com.belmelin.data_local.encryption.EncryptionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class PersistenceModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final PersistenceModule instance;

  private final Provider<Context> contextProvider;

  /**
   * The encryption manager is only requested when get runs, not when this factory is built, so
   * building the factory never touches encryption.
   */
  private final Provider<EncryptionManager> encryptionManagerProvider;

  public PersistenceModule_ProvideDatabaseFactory(PersistenceModule instance,
      Provider<Context> contextProvider, Provider<EncryptionManager> encryptionManagerProvider) {
    this.instance = instance;
    this.contextProvider = contextProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
  }

  @Override
  public AppDatabase get() {
    // The Context is requested before the encryption manager, so an exception from the first
    // provider stops the second from being called.
    return provideDatabase(instance, contextProvider.get(), encryptionManagerProvider.get());
  }

  public static AppDatabase provideDatabase(PersistenceModule instance, Context context,
      EncryptionManager encryptionManager) {
    // checkNotNullFromProvides throws NullPointerException if provideDatabase returns null, so get
    // either returns a database or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context, encryptionManager));
  }
}

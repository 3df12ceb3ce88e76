/*
 * Supplies the preferences DataStore. On each get it passes the Context from its provider to the
 * module's provideDatastore and returns the result, which must not be null.
 */
package com.belmelin.data_local.injection;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class PersistenceModule_ProvideDatastoreFactory implements Factory<DataStore<Preferences>> {
  private final PersistenceModule instance;

  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideDatastoreFactory(PersistenceModule instance,
      Provider<Context> contextProvider) {
    this.instance = instance;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // The provider is asked for a Context on every call, and the module method runs again on each
    // call, because this factory stores no result.
    return provideDatastore(instance, contextProvider.get());
  }

  public static DataStore<Preferences> provideDatastore(PersistenceModule instance,
      Context context) {
    // A null DataStore from the module ends here as a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDatastore(context));
  }
}

/*
 * Supplies the FaqDao. On each get it takes an AppDatabase from its provider and asks the module
 * to derive the DAO from it, rejecting a null result.
 */
package com.belmelin.data_local.injection;

import com.belmelin.data_local.db.AppDatabase;
import com.belmelin.data_local.db.faq.FaqDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class PersistenceModule_ProvideFaqDaoFactory implements Factory<FaqDao> {
  private final PersistenceModule instance;

  private final Provider<AppDatabase> dbProvider;

  public PersistenceModule_ProvideFaqDaoFactory(PersistenceModule instance,
      Provider<AppDatabase> dbProvider) {
    this.instance = instance;
    this.dbProvider = dbProvider;
  }

  @Override
  public FaqDao get() {
    // A database has to be obtained before the DAO can be, so any exception thrown while the
    // database is built propagates out of this call.
    return provideFaqDao(instance, dbProvider.get());
  }

  public static FaqDao provideFaqDao(PersistenceModule instance, AppDatabase db) {
    // Throws NullPointerException when provideFaqDao yields null, so injected FaqDao references
    // are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideFaqDao(db));
  }
}

/*
 * Supplies the OtcDao. On each get it pulls an AppDatabase from its provider and asks the module's
 * provideOtcDao for the DAO, refusing a null.
 */
package com.belmelin.data_local.injection;

import com.belmelin.data_local.db.AppDatabase;
import com.belmelin.data_local.db.otc.OtcDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class PersistenceModule_ProvideOtcDaoFactory implements Factory<OtcDao> {
  private final PersistenceModule instance;

  private final Provider<AppDatabase> dbProvider;

  public PersistenceModule_ProvideOtcDaoFactory(PersistenceModule instance,
      Provider<AppDatabase> dbProvider) {
    this.instance = instance;
    this.dbProvider = dbProvider;
  }

  @Override
  public OtcDao get() {
    // The database is fetched at call time, so the DAO is always derived from whatever database
    // the provider currently returns.
    return provideOtcDao(instance, dbProvider.get());
  }

  public static OtcDao provideOtcDao(PersistenceModule instance, AppDatabase db) {
    // A null OtcDao from the module raises NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOtcDao(db));
  }
}

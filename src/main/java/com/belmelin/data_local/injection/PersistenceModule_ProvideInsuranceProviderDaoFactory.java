/*
 * Supplies the InsuranceProviderDao. Each get fetches an AppDatabase from its provider and passes
 * it to the module's provideInsuranceProviderDao. Only a non-null DAO is returned.
 */
package com.belmelin.data_local.injection;

import com.belmelin.data_local.db.AppDatabase;
import com.belmelin.data_local.db.insurance.InsuranceProviderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class PersistenceModule_ProvideInsuranceProviderDaoFactory implements Factory<InsuranceProviderDao> {
  private final PersistenceModule instance;

  /**
   * This provider holds the database dependency, and it is only asked at get time, so constructing
   * this factory does no database work.
   */
  private final Provider<AppDatabase> dbProvider;

  public PersistenceModule_ProvideInsuranceProviderDaoFactory(PersistenceModule instance,
      Provider<AppDatabase> dbProvider) {
    this.instance = instance;
    this.dbProvider = dbProvider;
  }

  @Override
  public InsuranceProviderDao get() {
    // The database is requested fresh on every call, and nothing is cached here, so repeated calls
    // rerun the module method.
    return provideInsuranceProviderDao(instance, dbProvider.get());
  }

  public static InsuranceProviderDao provideInsuranceProviderDao(PersistenceModule instance,
      AppDatabase db) {
    // A null DAO from the module is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideInsuranceProviderDao(db));
  }
}

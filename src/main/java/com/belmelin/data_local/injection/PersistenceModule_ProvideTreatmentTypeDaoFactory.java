/*
 * Supplies the TreatmentTypeDao. On each get it fetches an AppDatabase from its provider and
 * passes it to the module's provideTreatmentTypeDao. A null result is not allowed through.
 */
package com.belmelin.data_local.injection;

import com.belmelin.data_local.db.AppDatabase;
import com.belmelin.data_local.db.treatment_type.TreatmentTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class PersistenceModule_ProvideTreatmentTypeDaoFactory implements Factory<TreatmentTypeDao> {
  private final PersistenceModule instance;

  /**
   * This provider is consulted at every get instead of once at construction, so the factory itself
   * holds no database.
   */
  private final Provider<AppDatabase> dbProvider;

  public PersistenceModule_ProvideTreatmentTypeDaoFactory(PersistenceModule instance,
      Provider<AppDatabase> dbProvider) {
    this.instance = instance;
    this.dbProvider = dbProvider;
  }

  @Override
  public TreatmentTypeDao get() {
    // Each call requests the database and reruns the module method, because this class caches
    // nothing.
    return provideTreatmentTypeDao(instance, dbProvider.get());
  }

  public static TreatmentTypeDao provideTreatmentTypeDao(PersistenceModule instance, AppDatabase db) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null for the
    // DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideTreatmentTypeDao(db));
  }
}

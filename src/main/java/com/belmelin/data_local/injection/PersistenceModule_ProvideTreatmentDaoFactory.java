/*
 * Supplies the TreatmentDao. On each get it obtains an AppDatabase from its provider and has the
 * module's provideTreatmentDao build the DAO, which is checked for null.
 */
package com.belmelin.data_local.injection;

import com.belmelin.data_local.db.AppDatabase;
import com.belmelin.data_local.db.treatment.TreatmentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class PersistenceModule_ProvideTreatmentDaoFactory implements Factory<TreatmentDao> {
  private final PersistenceModule instance;

  /**
   * The database dependency is resolved only inside get, so this factory can be constructed before
   * any database exists.
   */
  private final Provider<AppDatabase> dbProvider;

  public PersistenceModule_ProvideTreatmentDaoFactory(PersistenceModule instance,
      Provider<AppDatabase> dbProvider) {
    this.instance = instance;
    this.dbProvider = dbProvider;
  }

  @Override
  public TreatmentDao get() {
    // Any exception thrown while the provider builds the database propagates from this call before
    // the module method is reached.
    return provideTreatmentDao(instance, dbProvider.get());
  }

  public static TreatmentDao provideTreatmentDao(PersistenceModule instance, AppDatabase db) {
    // A null result becomes a NullPointerException, so callers can rely on a non-null
    // TreatmentDao.
    return Preconditions.checkNotNullFromProvides(instance.provideTreatmentDao(db));
  }
}

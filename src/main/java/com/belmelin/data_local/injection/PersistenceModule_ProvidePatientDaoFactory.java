/*
 * Supplies the PatientDao. On each get it takes an AppDatabase from its provider and passes it to
 * the module's providePatientDao, rejecting a null result.
 */
package com.belmelin.data_local.injection;

import com.belmelin.data_local.db.AppDatabase;
import com.belmelin.data_local.db.patient.PatientDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class PersistenceModule_ProvidePatientDaoFactory implements Factory<PatientDao> {
  private final PersistenceModule instance;

  private final Provider<AppDatabase> dbProvider;

  public PersistenceModule_ProvidePatientDaoFactory(PersistenceModule instance,
      Provider<AppDatabase> dbProvider) {
    this.instance = instance;
    this.dbProvider = dbProvider;
  }

  @Override
  public PatientDao get() {
    // The provider is asked for a database on every call, and no DAO is stored, so each call
    // reaches the module method again.
    return providePatientDao(instance, dbProvider.get());
  }

  public static PatientDao providePatientDao(PersistenceModule instance, AppDatabase db) {
    // If providePatientDao returns null, checkNotNullFromProvides throws NullPointerException,
    // keeping injected PatientDao values non-null.
    return Preconditions.checkNotNullFromProvides(instance.providePatientDao(db));
  }
}

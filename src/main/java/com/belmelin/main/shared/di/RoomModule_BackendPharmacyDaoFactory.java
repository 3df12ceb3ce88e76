/*
 * Obtains a BackendPharmacyDao by passing a MyDatabase to RoomModule.backendPharmacyDao. The
 * database provider is asked on every call to get(), so the DAO comes from whatever database that
 * provider returns at that moment.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.data._06_files.prescription_model.pharmacy.BackendPharmacyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_BackendPharmacyDaoFactory implements Factory<BackendPharmacyDao> {
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_BackendPharmacyDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public BackendPharmacyDao get() {
    return backendPharmacyDao(module, myDatabaseProvider.get());
  }

  public static BackendPharmacyDao backendPharmacyDao(RoomModule instance, MyDatabase myDatabase) {
    // A null DAO from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.backendPharmacyDao(myDatabase));
  }
}

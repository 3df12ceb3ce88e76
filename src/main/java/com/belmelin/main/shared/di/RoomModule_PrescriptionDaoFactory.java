/*
 * Obtains a PrescriptionDao by passing a MyDatabase to RoomModule.prescriptionDao. The database
 * provider is asked each time get() runs, and the module method is invoked again each time.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.data._06_files.prescription_model.PrescriptionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_PrescriptionDaoFactory implements Factory<PrescriptionDao> {
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_PrescriptionDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public PrescriptionDao get() {
    return prescriptionDao(module, myDatabaseProvider.get());
  }

  public static PrescriptionDao prescriptionDao(RoomModule instance, MyDatabase myDatabase) {
    // A null DAO from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.prescriptionDao(myDatabase));
  }
}

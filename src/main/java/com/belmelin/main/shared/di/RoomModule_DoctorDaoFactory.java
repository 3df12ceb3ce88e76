/*
 * Obtains a DoctorDao by handing a MyDatabase to RoomModule.doctorDao, so building the DAO first
 * requires a database, such as one from RoomModule_MyDatabaseFactory.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.data._02_people.doctors.doctor_model.DoctorDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_DoctorDaoFactory implements Factory<DoctorDao> {
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_DoctorDaoFactory(RoomModule module, Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public DoctorDao get() {
    return doctorDao(module, myDatabaseProvider.get());
  }

  public static DoctorDao doctorDao(RoomModule instance, MyDatabase myDatabase) {
    // A null DAO from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.doctorDao(myDatabase));
  }
}

/*
 * Obtains an AppointmentTypesDao by passing a MyDatabase to RoomModule.appointmentTypesDao. The
 * database provider is asked on every call to get(), so the DAO is built against whatever database
 * instance that provider returns at that moment.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentTypesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_AppointmentTypesDaoFactory implements Factory<AppointmentTypesDao> {
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_AppointmentTypesDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public AppointmentTypesDao get() {
    return appointmentTypesDao(module, myDatabaseProvider.get());
  }

  public static AppointmentTypesDao appointmentTypesDao(RoomModule instance,
      MyDatabase myDatabase) {
    // A null DAO from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.appointmentTypesDao(myDatabase));
  }
}

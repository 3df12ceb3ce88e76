/*
 * Obtains an InsuranceProviderDao by passing a MyDatabase to RoomModule.insuranceProviderDao. The
 * database provider is asked each time get() runs, and the module method is invoked again each
 * time.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.data._03_organizations.insurances_model.InsuranceProviderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_InsuranceProviderDaoFactory implements Factory<InsuranceProviderDao> {
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_InsuranceProviderDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public InsuranceProviderDao get() {
    return insuranceProviderDao(module, myDatabaseProvider.get());
  }

  public static InsuranceProviderDao insuranceProviderDao(RoomModule instance,
      MyDatabase myDatabase) {
    // A null DAO from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.insuranceProviderDao(myDatabase));
  }
}

/*
 * Obtains an AddressDao by handing a MyDatabase to RoomModule.addressDao, so building the DAO
 * first requires a database, such as one from RoomModule_MyDatabaseFactory.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.data._02_people.users.address_model.AddressDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_AddressDaoFactory implements Factory<AddressDao> {
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_AddressDaoFactory(RoomModule module, Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public AddressDao get() {
    return addressDao(module, myDatabaseProvider.get());
  }

  public static AddressDao addressDao(RoomModule instance, MyDatabase myDatabase) {
    // A null DAO from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.addressDao(myDatabase));
  }
}

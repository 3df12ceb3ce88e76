/*
 * Obtains an AccountDao by handing a MyDatabase to RoomModule.accountDao, so building the DAO
 * first requires a database, such as one from RoomModule_MyDatabaseFactory.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.data._02_people.users.account_model.AccountDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_AccountDaoFactory implements Factory<AccountDao> {
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_AccountDaoFactory(RoomModule module, Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public AccountDao get() {
    return accountDao(module, myDatabaseProvider.get());
  }

  public static AccountDao accountDao(RoomModule instance, MyDatabase myDatabase) {
    // A null DAO from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.accountDao(myDatabase));
  }
}

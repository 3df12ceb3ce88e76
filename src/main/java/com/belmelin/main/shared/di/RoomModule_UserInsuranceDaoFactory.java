/*
 * Supplies a UserInsuranceDao by delegating to RoomModule.userInsuranceDao with a MyDatabase
 * fetched from the provider each time get() runs.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.data._02_people.users.user_insurance_model.UserInsuranceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_UserInsuranceDaoFactory implements Factory<UserInsuranceDao> {
  private final RoomModule module;

  /**
   * The database is read lazily in get(), so constructing this factory never touches it.
   */
  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_UserInsuranceDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public UserInsuranceDao get() {
    return userInsuranceDao(module, myDatabaseProvider.get());
  }

  /**
   * The returned DAO is checked for null, and a null result raises an exception before it reaches
   * the class being injected.
   */
  public static UserInsuranceDao userInsuranceDao(RoomModule instance, MyDatabase myDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.userInsuranceDao(myDatabase));
  }
}

/*
 * Supplies a ProfileDao to the Dagger graph: each get() takes a MyDatabase from its provider and
 * hands it to RoomModule.profileDao, and the result must not be null.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.data._02_people.users.profile_model.ProfileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_ProfileDaoFactory implements Factory<ProfileDao> {
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_ProfileDaoFactory(RoomModule module, Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public ProfileDao get() {
    return profileDao(module, myDatabaseProvider.get());
  }

  /**
   * This static path skips the provider. If the module returns null, checkNotNullFromProvides
   * throws instead of passing null on.
   */
  public static ProfileDao profileDao(RoomModule instance, MyDatabase myDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.profileDao(myDatabase));
  }
}

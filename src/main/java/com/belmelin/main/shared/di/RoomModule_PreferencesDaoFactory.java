/*
 * Obtains a PreferencesDao by passing a MyDatabase to RoomModule.preferencesDao. The database
 * provider is asked each time get() runs, and the module method is invoked again each time.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.data._02_people.users.preferences_model.PreferencesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_PreferencesDaoFactory implements Factory<PreferencesDao> {
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_PreferencesDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public PreferencesDao get() {
    return preferencesDao(module, myDatabaseProvider.get());
  }

  public static PreferencesDao preferencesDao(RoomModule instance, MyDatabase myDatabase) {
    // A null DAO from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.preferencesDao(myDatabase));
  }
}

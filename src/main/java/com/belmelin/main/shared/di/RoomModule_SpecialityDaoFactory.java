/*
 * Supplies a SpecialityDao by asking RoomModule.specialityDao for it, using the MyDatabase read
 * from the injected provider on each get().
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.data._02_people.doctors.speciality_model.SpecialityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_SpecialityDaoFactory implements Factory<SpecialityDao> {
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_SpecialityDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public SpecialityDao get() {
    // Nothing is cached here, so every call runs the module method again and any sharing of the
    // DAO depends on the provider and the module.
    return specialityDao(module, myDatabaseProvider.get());
  }

  /**
   * Callable without a factory instance; it fails fast with an exception if the module returns
   * null.
   */
  public static SpecialityDao specialityDao(RoomModule instance, MyDatabase myDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.specialityDao(myDatabase));
  }
}

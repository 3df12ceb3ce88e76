/*
 * Supplies a RemoteConfigDao to the Dagger graph: each get() pulls the current MyDatabase from its
 * provider and passes it to RoomModule.remoteConfigDao.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.data._02_people.users.remote_config_model.RemoteConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_RemoteConfigDaoFactory implements Factory<RemoteConfigDao> {
  private final RoomModule module;

  /**
   * This field holds a provider rather than a database, so the database is only obtained when
   * get() runs, not when this factory is built.
   */
  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_RemoteConfigDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public RemoteConfigDao get() {
    return remoteConfigDao(module, myDatabaseProvider.get());
  }

  /**
   * A null from the module method is rejected by checkNotNullFromProvides with an exception.
   */
  public static RemoteConfigDao remoteConfigDao(RoomModule instance, MyDatabase myDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.remoteConfigDao(myDatabase));
  }
}

/*
 * Obtains a HealthRecordDao by passing a MyDatabase to RoomModule.healthRecordDao. The database
 * provider is asked each time get() runs, and the module method is invoked again each time.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.data._04_health.health_record_model.HealthRecordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_HealthRecordDaoFactory implements Factory<HealthRecordDao> {
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_HealthRecordDaoFactory(RoomModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public HealthRecordDao get() {
    return healthRecordDao(module, myDatabaseProvider.get());
  }

  public static HealthRecordDao healthRecordDao(RoomModule instance, MyDatabase myDatabase) {
    // A null DAO from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.healthRecordDao(myDatabase));
  }
}

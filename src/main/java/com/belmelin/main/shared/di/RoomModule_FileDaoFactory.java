/*
 * Obtains a FileDao by handing a MyDatabase to RoomModule.fileDao, so building the DAO first
 * requires a database, such as one from RoomModule_MyDatabaseFactory.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.MyDatabase;
import com.belmelin.main.shared.data._06_files.file_model.FileDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_FileDaoFactory implements Factory<FileDao> {
  private final RoomModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public RoomModule_FileDaoFactory(RoomModule module, Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public FileDao get() {
    return fileDao(module, myDatabaseProvider.get());
  }

  public static FileDao fileDao(RoomModule instance, MyDatabase myDatabase) {
    // A null DAO raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.fileDao(myDatabase));
  }
}

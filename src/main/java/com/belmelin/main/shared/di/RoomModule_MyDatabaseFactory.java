/*
 * Builds the MyDatabase from a Context via RoomModule.myDatabase. Each DAO factory in this group
 * takes a MyDatabase as its single dependency.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import com.belmelin.main.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoomModule_MyDatabaseFactory implements Factory<MyDatabase> {
  private final RoomModule module;

  private final Provider<Context> contextProvider;

  public RoomModule_MyDatabaseFactory(RoomModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyDatabase get() {
    // Each call reaches the module method again, so sharing one database depends on that method or
    // on how this factory is wrapped.
    return myDatabase(module, contextProvider.get());
  }

  public static MyDatabase myDatabase(RoomModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.myDatabase(context));
  }
}

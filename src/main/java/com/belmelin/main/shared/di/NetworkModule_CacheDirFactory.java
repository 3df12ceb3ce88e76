/*
 * Yields a File by passing a Context to NetworkModule.cacheDir; this File is the type that
 * NetworkModule_CacheFactory needs as its input.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class NetworkModule_CacheDirFactory implements Factory<File> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_CacheDirFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return cacheDir(module, contextProvider.get());
  }

  public static File cacheDir(NetworkModule instance, Context context) {
    // A null directory from the module is rejected with a NullPointerException before anyone can
    // build a Cache on it.
    return Preconditions.checkNotNullFromProvides(instance.cacheDir(context));
  }
}

/*
 * Turns a directory File into an okhttp3 Cache through NetworkModule.cache. That Cache is a
 * required input of the default, video backend and secure OkHttpClient factories.
 */
package com.belmelin.main.shared.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<File> cacheDirProvider;

  public NetworkModule_CacheFactory(NetworkModule module, Provider<File> cacheDirProvider) {
    this.module = module;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public Cache get() {
    return cache(module, cacheDirProvider.get());
  }

  public static Cache cache(NetworkModule instance, File cacheDir) {
    // A null Cache from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.cache(cacheDir));
  }
}

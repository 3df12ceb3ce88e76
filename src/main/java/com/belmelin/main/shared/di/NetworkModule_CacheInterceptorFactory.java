/*
 * Supplies a CacheInterceptor from NetworkModule.cacheInterceptor, which takes no arguments, so
 * this factory holds nothing but the module. The interceptor is an input only to the default and
 * video backend OkHttpClient factories.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.di.interceptors.CacheInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_CacheInterceptorFactory implements Factory<CacheInterceptor> {
  private final NetworkModule module;

  public NetworkModule_CacheInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CacheInterceptor get() {
    return cacheInterceptor(module);
  }

  public static CacheInterceptor cacheInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.cacheInterceptor());
  }
}

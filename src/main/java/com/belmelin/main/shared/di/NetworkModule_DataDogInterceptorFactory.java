/*
 * Obtains a DatadogInterceptor by passing a Context to NetworkModule.dataDogInterceptor. All four
 * OkHttpClient factories here take this interceptor type: the default, anonymous, video backend
 * and secure ones.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import com.datadog.android.DatadogInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_DataDogInterceptorFactory implements Factory<DatadogInterceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_DataDogInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DatadogInterceptor get() {
    return dataDogInterceptor(module, contextProvider.get());
  }

  public static DatadogInterceptor dataDogInterceptor(NetworkModule instance, Context context) {
    // A null interceptor is rejected at once with a NullPointerException, rather than failing
    // later when a client is built with it.
    return Preconditions.checkNotNullFromProvides(instance.dataDogInterceptor(context));
  }
}

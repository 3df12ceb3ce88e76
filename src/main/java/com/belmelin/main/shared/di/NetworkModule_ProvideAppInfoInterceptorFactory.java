/*
 * Provides an AppInfoInterceptor built from a Context by NetworkModule.provideAppInfoInterceptor.
 * All four OkHttpClient factories take this interceptor.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import com.belmelin.main.shared.di.interceptors.AppInfoInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideAppInfoInterceptorFactory implements Factory<AppInfoInterceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideAppInfoInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfoInterceptor get() {
    // The Context provider is asked again on every call.
    return provideAppInfoInterceptor(module, contextProvider.get());
  }

  public static AppInfoInterceptor provideAppInfoInterceptor(NetworkModule instance,
      Context context) {
    // The null check turns a missing interceptor into an immediate NullPointerException when it is
    // resolved.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInfoInterceptor(context));
  }
}

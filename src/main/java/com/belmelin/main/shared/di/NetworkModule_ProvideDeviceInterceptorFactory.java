/*
 * Provides a DeviceInterceptor built from a Context by NetworkModule.provideDeviceInterceptor. All
 * four OkHttpClient factories take this interceptor.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import com.belmelin.main.shared.di.interceptors.DeviceInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDeviceInterceptorFactory implements Factory<DeviceInterceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideDeviceInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInterceptor get() {
    // The Context provider is asked again on every call, as is the module method.
    return provideDeviceInterceptor(module, contextProvider.get());
  }

  public static DeviceInterceptor provideDeviceInterceptor(NetworkModule instance, Context context) {
    // A null interceptor from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInterceptor(context));
  }
}

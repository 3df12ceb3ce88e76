/*
 * Produces a UtmInterceptor from an ISharedPreferencesService via
 * NetworkModule.provideUtmInterceptor. It is an input to the default, anonymous and secure
 * OkHttpClient factories but not the video backend one, so whatever it does affects only those
 * three clients.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.di.interceptors.UtmInterceptor;
import com.belmelin.main.shared.network.services.ISharedPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideUtmInterceptorFactory implements Factory<UtmInterceptor> {
  private final NetworkModule module;

  private final Provider<ISharedPreferencesService> sharedPreferencesServiceProvider;

  public NetworkModule_ProvideUtmInterceptorFactory(NetworkModule module,
      Provider<ISharedPreferencesService> sharedPreferencesServiceProvider) {
    this.module = module;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  @Override
  public UtmInterceptor get() {
    // The preferences service is fetched again on each call.
    return provideUtmInterceptor(module, sharedPreferencesServiceProvider.get());
  }

  public static UtmInterceptor provideUtmInterceptor(NetworkModule instance,
      ISharedPreferencesService sharedPreferencesService) {
    // A null interceptor from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUtmInterceptor(sharedPreferencesService));
  }
}

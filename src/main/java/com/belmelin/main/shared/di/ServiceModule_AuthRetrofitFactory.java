/*
 * Supplies an AuthRetrofit by passing the Retrofit taken from the injected provider through
 * ServiceModule.authRetrofit.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.AuthRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_AuthRetrofitFactory implements Factory<AuthRetrofit> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_AuthRetrofitFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthRetrofit get() {
    // The base Retrofit is requested from its provider on every call, not once at construction.
    return authRetrofit(module, retrofitProvider.get());
  }

  /**
   * A null wrapper from the module makes checkNotNullFromProvides throw.
   */
  public static AuthRetrofit authRetrofit(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.authRetrofit(retrofit));
  }
}

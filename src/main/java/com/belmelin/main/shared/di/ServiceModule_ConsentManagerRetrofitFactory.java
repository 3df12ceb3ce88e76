/*
 * Supplies a ConsentManagerRetrofit, which ServiceModule.consentManagerRetrofit derives from the
 * Retrofit taken from the injected provider.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.ConsentManagerRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ConsentManagerRetrofitFactory implements Factory<ConsentManagerRetrofit> {
  private final ServiceModule module;

  /**
   * This field is a provider rather than a Retrofit, so the base Retrofit is only requested when
   * get() is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ConsentManagerRetrofitFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConsentManagerRetrofit get() {
    return consentManagerRetrofit(module, retrofitProvider.get());
  }

  /**
   * Null output from the module ends in an exception here.
   */
  public static ConsentManagerRetrofit consentManagerRetrofit(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.consentManagerRetrofit(retrofit));
  }
}

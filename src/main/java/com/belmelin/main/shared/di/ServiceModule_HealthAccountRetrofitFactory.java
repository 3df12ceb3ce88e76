/*
 * Supplies a HealthAccountRetrofit, which ServiceModule.healthAccountRetrofit builds from the
 * provided Retrofit; ServiceModule_HealthServiceServiceFactory takes this wrapper.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.HealthAccountRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_HealthAccountRetrofitFactory implements Factory<HealthAccountRetrofit> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_HealthAccountRetrofitFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HealthAccountRetrofit get() {
    // The Retrofit comes from the provider on every call.
    return healthAccountRetrofit(module, retrofitProvider.get());
  }

  /**
   * Throws if the module gives back null.
   */
  public static HealthAccountRetrofit healthAccountRetrofit(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.healthAccountRetrofit(retrofit));
  }
}

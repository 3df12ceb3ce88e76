/*
 * Supplies a DevicesRetrofit by passing the provider's Retrofit to ServiceModule.devicesRetrofit;
 * ServiceModule_DevicesServiceFactory takes this type.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.DevicesRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_DevicesRetrofitFactory implements Factory<DevicesRetrofit> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_DevicesRetrofitFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DevicesRetrofit get() {
    // Delegates on each call and keeps no result.
    return devicesRetrofit(module, retrofitProvider.get());
  }

  /**
   * Throws if the module returns null.
   */
  public static DevicesRetrofit devicesRetrofit(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.devicesRetrofit(retrofit));
  }
}

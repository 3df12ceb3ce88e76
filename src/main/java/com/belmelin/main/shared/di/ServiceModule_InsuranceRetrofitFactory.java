/*
 * Supplies an InsuranceRetrofit from ServiceModule.insuranceRetrofit by wrapping the Retrofit
 * taken from the provider; ServiceModule_InsuranceServiceFactory takes this type.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.InsuranceRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_InsuranceRetrofitFactory implements Factory<InsuranceRetrofit> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_InsuranceRetrofitFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InsuranceRetrofit get() {
    // Delegates on every call, and nothing is cached here.
    return insuranceRetrofit(module, retrofitProvider.get());
  }

  /**
   * Throws if the module returns null.
   */
  public static InsuranceRetrofit insuranceRetrofit(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.insuranceRetrofit(retrofit));
  }
}

/*
 * Supplies the InsuranceProviderService. On each get it takes a Retrofit instance from its
 * provider and hands it to the module's provideInsuranceProviderService. Only a non-null service
 * is returned.
 */
package com.belmelin.data_remote.injection;

import com.belmelin.data_remote.networking.insurance.InsuranceProviderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class NetworkModule_ProvideInsuranceProviderServiceFactory implements Factory<InsuranceProviderService> {
  private final NetworkModule module;

  /**
   * The Retrofit instance is pulled at get time rather than when the factory is created, so
   * creating the factory triggers no client construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideInsuranceProviderServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InsuranceProviderService get() {
    // Retrofit is requested before the module is called, so a failure in the Retrofit provider
    // keeps the module method from running.
    return provideInsuranceProviderService(module, retrofitProvider.get());
  }

  public static InsuranceProviderService provideInsuranceProviderService(NetworkModule module,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null for this
    // service.
    return Preconditions.checkNotNullFromProvides(module.provideInsuranceProviderService(retrofit));
  }
}

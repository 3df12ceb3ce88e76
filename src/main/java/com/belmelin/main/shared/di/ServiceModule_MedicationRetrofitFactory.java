/*
 * Supplies a MedicationRetrofit by letting ServiceModule.medicationRetrofit wrap the Retrofit
 * fetched from the provider when get() is called.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.MedicationRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_MedicationRetrofitFactory implements Factory<MedicationRetrofit> {
  private final ServiceModule module;

  /**
   * Held as a provider, so the base Retrofit is not requested when this factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_MedicationRetrofitFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MedicationRetrofit get() {
    return medicationRetrofit(module, retrofitProvider.get());
  }

  /**
   * Null from the module raises an exception.
   */
  public static MedicationRetrofit medicationRetrofit(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.medicationRetrofit(retrofit));
  }
}

/*
 * Supplies a PrescriptionsRetrofit from ServiceModule.prescriptionRetrofit, which wraps the
 * Retrofit that the provider returns at get() time.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.PrescriptionsRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_PrescriptionRetrofitFactory implements Factory<PrescriptionsRetrofit> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_PrescriptionRetrofitFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrescriptionsRetrofit get() {
    // Each call fetches the Retrofit again and runs the module method again.
    return prescriptionRetrofit(module, retrofitProvider.get());
  }

  /**
   * Rejects a null from the module by throwing.
   */
  public static PrescriptionsRetrofit prescriptionRetrofit(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.prescriptionRetrofit(retrofit));
  }
}

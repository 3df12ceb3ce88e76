/*
 * Adapts a Retrofit from its provider into the TreatmentRetrofit wrapper through
 * ServiceModule.treatmentRetrofit. get() forwards to the static treatmentRetrofit, which can also
 * be called with a Retrofit already in hand.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.TreatmentRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_TreatmentRetrofitFactory implements Factory<TreatmentRetrofit> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_TreatmentRetrofitFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TreatmentRetrofit get() {
    return treatmentRetrofit(module, retrofitProvider.get());
  }

  public static TreatmentRetrofit treatmentRetrofit(ServiceModule instance, Retrofit retrofit) {
    // A null wrapper from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.treatmentRetrofit(retrofit));
  }
}

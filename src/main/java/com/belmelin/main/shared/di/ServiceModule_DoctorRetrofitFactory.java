/*
 * Supplies a DoctorRetrofit by having ServiceModule.doctorRetrofit wrap the Retrofit from its
 * provider; the doctor service factory takes this type.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.DoctorRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_DoctorRetrofitFactory implements Factory<DoctorRetrofit> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_DoctorRetrofitFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DoctorRetrofit get() {
    // Looks up the Retrofit again on each call.
    return doctorRetrofit(module, retrofitProvider.get());
  }

  /**
   * Raises an exception if the module yields null.
   */
  public static DoctorRetrofit doctorRetrofit(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.doctorRetrofit(retrofit));
  }
}

/*
 * Supplies a CaseRetrofit, produced by ServiceModule.caseRetrofit from a Retrofit fetched from its
 * provider on each get(); ServiceModule_CaseServiceFactory takes this type as input.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.CaseRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_CaseRetrofitFactory implements Factory<CaseRetrofit> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_CaseRetrofitFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CaseRetrofit get() {
    return caseRetrofit(module, retrofitProvider.get());
  }

  /**
   * Static path usable without a factory instance; null from the module is rejected with an
   * exception.
   */
  public static CaseRetrofit caseRetrofit(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.caseRetrofit(retrofit));
  }
}

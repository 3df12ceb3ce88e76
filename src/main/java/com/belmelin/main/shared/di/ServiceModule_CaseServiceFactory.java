/*
 * Supplies an ICaseService whose only input is the CaseRetrofit wrapper, obtained from its
 * provider when get() runs and passed to ServiceModule.caseService.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.CaseRetrofit;
import com.belmelin.main.shared.network.services.ICaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_CaseServiceFactory implements Factory<ICaseService> {
  private final ServiceModule module;

  /**
   * This field is typed as CaseRetrofit rather than raw Retrofit, so this service depends on the
   * CaseRetrofit binding.
   */
  private final Provider<CaseRetrofit> retrofitProvider;

  public ServiceModule_CaseServiceFactory(ServiceModule module, Provider<CaseRetrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ICaseService get() {
    return caseService(module, retrofitProvider.get());
  }

  /**
   * Throws if the module hands back null.
   */
  public static ICaseService caseService(ServiceModule instance, CaseRetrofit caseRetrofit) {
    return Preconditions.checkNotNullFromProvides(instance.caseService(caseRetrofit));
  }
}

/*
 * Builds the ITreatmentService from a TreatmentRetrofit, the wrapper type that
 * ServiceModule_TreatmentRetrofitFactory makes from a Retrofit. get() fetches the wrapper from its
 * provider and passes it through the static treatmentService to ServiceModule.treatmentService.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.TreatmentRetrofit;
import com.belmelin.main.shared.network.services.ITreatmentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_TreatmentServiceFactory implements Factory<ITreatmentService> {
  private final ServiceModule module;

  private final Provider<TreatmentRetrofit> treatmentRetrofitProvider;

  public ServiceModule_TreatmentServiceFactory(ServiceModule module,
      Provider<TreatmentRetrofit> treatmentRetrofitProvider) {
    this.module = module;
    this.treatmentRetrofitProvider = treatmentRetrofitProvider;
  }

  @Override
  public ITreatmentService get() {
    return treatmentService(module, treatmentRetrofitProvider.get());
  }

  public static ITreatmentService treatmentService(ServiceModule instance,
      TreatmentRetrofit treatmentRetrofit) {
    // Checks the module's return value for null before the service is handed out.
    return Preconditions.checkNotNullFromProvides(instance.treatmentService(treatmentRetrofit));
  }
}

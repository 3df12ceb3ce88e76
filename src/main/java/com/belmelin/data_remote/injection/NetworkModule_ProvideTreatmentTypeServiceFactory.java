/*
 * Supplies the TreatmentTypeService. On each get it obtains a Retrofit from its provider and hands
 * it to the module's provideTreatmentTypeService, returning the result only if it is not null.
 */
package com.belmelin.data_remote.injection;

import com.belmelin.data_remote.networking.treatment_type.TreatmentTypeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class NetworkModule_ProvideTreatmentTypeServiceFactory implements Factory<TreatmentTypeService> {
  private final NetworkModule module;

  /**
   * The Retrofit instance is resolved lazily at get time, not when the factory is constructed, so
   * construction does no network setup.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTreatmentTypeServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TreatmentTypeService get() {
    // Retrofit is requested before the module call, so a failure to build it stops the call before
    // any service is created.
    return provideTreatmentTypeService(module, retrofitProvider.get());
  }

  public static TreatmentTypeService provideTreatmentTypeService(NetworkModule module,
      Retrofit retrofit) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTreatmentTypeService(retrofit));
  }
}

/*
 * Supplies the TreatmentService. On each get it fetches a Retrofit instance from its provider and
 * passes it to the module's provideTreatmentService. A null result is rejected.
 */
package com.belmelin.data_remote.injection;

import com.belmelin.data_remote.networking.treatment.TreatmentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class NetworkModule_ProvideTreatmentServiceFactory implements Factory<TreatmentService> {
  private final NetworkModule module;

  /**
   * This provider is only called from get, so creating this factory does not build Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTreatmentServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TreatmentService get() {
    // Retrofit is looked up again on every call and the module method reruns, because no service
    // is cached in this class.
    return provideTreatmentService(module, retrofitProvider.get());
  }

  public static TreatmentService provideTreatmentService(NetworkModule module, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideTreatmentService(retrofit));
  }
}

/*
 * Supplies the PatientService. On each get it takes a Retrofit from its provider and asks the
 * module's providePatientService to build the service, which must be non-null.
 */
package com.belmelin.data_remote.injection;

import com.belmelin.data_remote.networking.patient.PatientService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class NetworkModule_ProvidePatientServiceFactory implements Factory<PatientService> {
  private final NetworkModule module;

  /**
   * The Retrofit dependency is only resolved on demand, so constructing this factory creates no
   * network objects.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePatientServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PatientService get() {
    // Any exception thrown while Retrofit is obtained surfaces from this call, before the module
    // method is reached.
    return providePatientService(module, retrofitProvider.get());
  }

  public static PatientService providePatientService(NetworkModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if providePatientService returns null,
    // so injected services are never null.
    return Preconditions.checkNotNullFromProvides(module.providePatientService(retrofit));
  }
}

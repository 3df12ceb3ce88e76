/*
 * Supplies the OtcService. On each get it obtains a Retrofit from its provider and passes it to
 * the module's provideOtcService, refusing a null result.
 */
package com.belmelin.data_remote.injection;

import com.belmelin.data_remote.networking.otc.OtcService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class NetworkModule_ProvideOtcServiceFactory implements Factory<OtcService> {
  private final NetworkModule module;

  /**
   * The provider is asked for Retrofit only inside get, so this factory can exist before any HTTP
   * client is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideOtcServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OtcService get() {
    // Every call repeats the Retrofit lookup and the module call, since no service is kept here.
    return provideOtcService(module, retrofitProvider.get());
  }

  public static OtcService provideOtcService(NetworkModule module, Retrofit retrofit) {
    // A null OtcService from the module becomes a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(module.provideOtcService(retrofit));
  }
}

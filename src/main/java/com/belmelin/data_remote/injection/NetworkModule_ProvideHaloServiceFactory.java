/*
 * Supplies the HaloService. On each get it passes the Retrofit from its provider to the module's
 * provideHaloService and returns the non-null result.
 */
package com.belmelin.data_remote.injection;

import com.belmelin.data_remote.networking.halo.HaloService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class NetworkModule_ProvideHaloServiceFactory implements Factory<HaloService> {
  private final NetworkModule module;

  /**
   * This provider is consulted only when a HaloService is requested, so constructing the factory
   * does no network setup.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideHaloServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HaloService get() {
    // Each call fetches Retrofit again and reruns the module method, because this factory stores
    // no service.
    return provideHaloService(module, retrofitProvider.get());
  }

  public static HaloService provideHaloService(NetworkModule module, Retrofit retrofit) {
    // If the module yields null, checkNotNullFromProvides raises NullPointerException, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(module.provideHaloService(retrofit));
  }
}

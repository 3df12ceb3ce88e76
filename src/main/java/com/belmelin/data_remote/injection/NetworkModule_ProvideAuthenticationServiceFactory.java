/*
 * Supplies the OAuth2Service. On each get it takes a Retrofit instance from its provider and
 * passes it to the module's provideAuthenticationService. The resulting service must not be null.
 */
package com.belmelin.data_remote.injection;

import com.belmelin.data_remote.networking.authentication.OAuth2Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class NetworkModule_ProvideAuthenticationServiceFactory implements Factory<OAuth2Service> {
  private final NetworkModule module;

  /**
   * The Retrofit instance is requested only when get runs, so constructing this factory builds no
   * HTTP client.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthenticationServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuth2Service get() {
    // A fresh request to the Retrofit provider happens on every call, and the module method runs
    // each time, since nothing is cached here.
    return provideAuthenticationService(module, retrofitProvider.get());
  }

  public static OAuth2Service provideAuthenticationService(NetworkModule module,
      Retrofit retrofit) {
    // A null service from the module is turned into a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationService(retrofit));
  }
}

/*
 * Supplies the VideoBackendService. On each get it takes a Retrofit from its provider and passes
 * it to the module's provideVideoBackendService, rejecting a null result.
 */
package com.belmelin.data_remote.injection;

import com.belmelin.data_remote.networking.video.VideoBackendService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class NetworkModule_ProvideVideoBackendServiceFactory implements Factory<VideoBackendService> {
  private final NetworkModule module;

  /**
   * This provider is consulted only inside get, so constructing this factory does not create any
   * Retrofit instance.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideVideoBackendServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoBackendService get() {
    // Each call repeats both the Retrofit lookup and the module method, since this factory caches
    // nothing between calls.
    return provideVideoBackendService(module, retrofitProvider.get());
  }

  public static VideoBackendService provideVideoBackendService(NetworkModule module,
      Retrofit retrofit) {
    // A null service from provideVideoBackendService is turned into a NullPointerException, so get
    // returns a usable service or throws.
    return Preconditions.checkNotNullFromProvides(module.provideVideoBackendService(retrofit));
  }
}

/*
 * Supplies the FaqService. On each get it obtains a Retrofit from its provider and lets the
 * module's provideFaqService create the service, rejecting null.
 */
package com.belmelin.data_remote.injection;

import com.belmelin.data_remote.networking.faq.FaqService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Used by Dagger to inject resources into the application.
 */
public final class NetworkModule_ProvideFaqServiceFactory implements Factory<FaqService> {
  private final NetworkModule module;

  /**
   * The Retrofit dependency is resolved lazily inside get, not in the constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFaqServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FaqService get() {
    // Errors raised while the provider builds Retrofit propagate out of this call before the
    // module method is reached.
    return provideFaqService(module, retrofitProvider.get());
  }

  public static FaqService provideFaqService(NetworkModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if provideFaqService returns null.
    return Preconditions.checkNotNullFromProvides(module.provideFaqService(retrofit));
  }
}

/*
 * Turns a Retrofit.Builder from its provider into a Retrofit through ServiceModule.retrofit. This
 * Retrofit is the input type for the registration, treatment and users wrapper factories.
 */
package com.belmelin.main.shared.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_RetrofitFactory implements Factory<Retrofit> {
  private final ServiceModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public ServiceModule_RetrofitFactory(ServiceModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return retrofit(module, builderProvider.get());
  }

  public static Retrofit retrofit(ServiceModule instance, Retrofit.Builder builder) {
    // Throws a NullPointerException if the module yields no Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.retrofit(builder));
  }
}

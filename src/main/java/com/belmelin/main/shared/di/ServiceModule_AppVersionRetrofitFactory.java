/*
 * Supplies an AwsStoredDataRetrofit by calling ServiceModule.appVersionRetrofit with a Gson and a
 * Context; unlike the anonymous Retrofit factory, it takes no OkHttpClient from the graph.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import com.google.gson.Gson;
import com.belmelin.main.shared.network.retrofit.AwsStoredDataRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_AppVersionRetrofitFactory implements Factory<AwsStoredDataRetrofit> {
  private final ServiceModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public ServiceModule_AppVersionRetrofitFactory(ServiceModule module, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AwsStoredDataRetrofit get() {
    // Gson is resolved before Context because Java evaluates arguments left to right.
    return appVersionRetrofit(module, gsonProvider.get(), contextProvider.get());
  }

  /**
   * Static entry usable without building the factory; a null result throws.
   */
  public static AwsStoredDataRetrofit appVersionRetrofit(ServiceModule instance, Gson gson,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.appVersionRetrofit(gson, context));
  }
}

/*
 * Provides a Retrofit.Builder, not a finished Retrofit, set up by ServiceModule.retrofitBuilder
 * from an OkHttpClient, a Gson and a Context. Because the builder is a separate binding, another
 * provider can complete it; for example, ServiceModule_RetrofitFactory takes a Provider of this
 * type.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ServiceModule_RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public ServiceModule_RetrofitBuilderFactory(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return retrofitBuilder(module, okHttpClientProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static Retrofit.Builder retrofitBuilder(ServiceModule instance,
      OkHttpClient okHttpClient, Gson gson, Context context) {
    // The builder is checked for null before any consumer receives it.
    return Preconditions.checkNotNullFromProvides(instance.retrofitBuilder(okHttpClient, gson, context));
  }
}

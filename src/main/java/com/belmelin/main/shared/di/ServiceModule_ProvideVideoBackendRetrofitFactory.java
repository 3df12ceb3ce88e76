/*
 * Builds the Retrofit for the video backend by passing an OkHttpClient, a Gson and an Android
 * Context from providers into ServiceModule.provideVideoBackendRetrofit. get() reads the three
 * providers on every call and forwards to the static method, which can also be called with the
 * three values already in hand.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideVideoBackendRetrofitFactory implements Factory<Retrofit> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideVideoBackendRetrofitFactory(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    return provideVideoBackendRetrofit(module, okHttpClientProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static Retrofit provideVideoBackendRetrofit(ServiceModule instance,
      OkHttpClient okHttpClient, Gson gson, Context context) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // places that inject it.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoBackendRetrofit(okHttpClient, gson, context));
  }
}

/*
 * Produces the Retrofit used for video calls. get() pulls the OkHttpClient, Gson and Context from
 * their providers, and the static provideVideoCallRetrofit passes them to the matching
 * ServiceModule method. It takes the same argument types as the video backend factory, so whatever
 * makes the two instances differ is decided inside ServiceModule.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideVideoCallRetrofitFactory implements Factory<Retrofit> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideVideoCallRetrofitFactory(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    return provideVideoCallRetrofit(module, okHttpClientProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static Retrofit provideVideoCallRetrofit(ServiceModule instance, OkHttpClient okHttpClient,
      Gson gson, Context context) {
    // Fails fast with a NullPointerException if ServiceModule.provideVideoCallRetrofit returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoCallRetrofit(okHttpClient, gson, context));
  }
}

/*
 * Supplies a Retrofit by passing an OkHttpClient, a Gson and a Context to
 * ServiceModule.anonymousRetrofit, each taken from its provider only when get() is called.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ServiceModule_AnonymousRetrofitFactory implements Factory<Retrofit> {
  private final ServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public ServiceModule_AnonymousRetrofitFactory(ServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates these arguments left to right, so the client is obtained before the Gson and
    // the Context. If a provider throws, the later ones are never called.
    return anonymousRetrofit(module, okHttpClientProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  /**
   * Static entry that skips the providers; a null Retrofit from the module is rejected with an
   * exception.
   */
  public static Retrofit anonymousRetrofit(ServiceModule instance, OkHttpClient okHttpClient, Gson gson,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.anonymousRetrofit(okHttpClient, gson, context));
  }
}

/*
 * Supplies a Retrofit through ServiceModule.mobileConfigRetrofit from a Gson and a Context; unlike
 * the anonymous Retrofit factory, it takes no OkHttpClient.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_MobileConfigRetrofitFactory implements Factory<Retrofit> {
  private final ServiceModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public ServiceModule_MobileConfigRetrofitFactory(ServiceModule module, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is resolved before Context because of left-to-right argument evaluation.
    return mobileConfigRetrofit(module, gsonProvider.get(), contextProvider.get());
  }

  /**
   * Static entry usable without the providers; a null Retrofit from the module causes an
   * exception.
   */
  public static Retrofit mobileConfigRetrofit(ServiceModule instance, Gson gson, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.mobileConfigRetrofit(gson, context));
  }
}

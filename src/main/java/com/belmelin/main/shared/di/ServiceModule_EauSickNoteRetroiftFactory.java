/*
 * Supplies an EauSickNoteRetrofit by passing the provider's Retrofit to
 * ServiceModule.eauSickNoteRetroift.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.EauSickNoteRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_EauSickNoteRetroiftFactory implements Factory<EauSickNoteRetrofit> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_EauSickNoteRetroiftFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EauSickNoteRetrofit get() {
    // The Retrofit is requested from its provider each time rather than kept.
    return eauSickNoteRetroift(module, retrofitProvider.get());
  }

  /**
   * Static path that skips the provider; null from the module is turned into an exception.
   */
  public static EauSickNoteRetrofit eauSickNoteRetroift(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.eauSickNoteRetroift(retrofit));
  }
}

/*
 * Wraps a Retrofit into a RegistrationRetrofit through ServiceModule.registrationRetrofit. get()
 * asks the Retrofit provider each time it runs and then delegates to the static method.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.RegistrationRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_RegistrationRetrofitFactory implements Factory<RegistrationRetrofit> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_RegistrationRetrofitFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegistrationRetrofit get() {
    return registrationRetrofit(module, retrofitProvider.get());
  }

  public static RegistrationRetrofit registrationRetrofit(ServiceModule instance,
      Retrofit retrofit) {
    // A null return from the module is rejected with a NullPointerException, so the registration
    // service never receives a missing wrapper.
    return Preconditions.checkNotNullFromProvides(instance.registrationRetrofit(retrofit));
  }
}

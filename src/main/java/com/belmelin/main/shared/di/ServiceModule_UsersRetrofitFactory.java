/*
 * Derives the UserRetrofit wrapper from a Retrofit through ServiceModule.usersRetrofit. A caller
 * that already has the Retrofit can use the static usersRetrofit and skip the provider.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.UserRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_UsersRetrofitFactory implements Factory<UserRetrofit> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_UsersRetrofitFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserRetrofit get() {
    return usersRetrofit(module, retrofitProvider.get());
  }

  public static UserRetrofit usersRetrofit(ServiceModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException, so the user service never receives a
    // missing wrapper.
    return Preconditions.checkNotNullFromProvides(instance.usersRetrofit(retrofit));
  }
}

/*
 * Supplies a FileRetrofit, built by ServiceModule.fileRetrofit from the Retrofit returned by its
 * provider; ServiceModule_FileServiceFactory takes this type.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.network.retrofit.FileRetrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_FileRetrofitFactory implements Factory<FileRetrofit> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_FileRetrofitFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FileRetrofit get() {
    return fileRetrofit(module, retrofitProvider.get());
  }

  /**
   * Throws instead of returning null.
   */
  public static FileRetrofit fileRetrofit(ServiceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.fileRetrofit(retrofit));
  }
}

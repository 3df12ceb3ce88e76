/*
 * Builds an OkHttpClient through NetworkModule.provideVideoBackendOkHttpClient from the logging,
 * Datadog, device, app-info and cache interceptors and an okhttp3 Cache. It takes no
 * OAuth2Interceptor and no UtmInterceptor, so neither one is part of this client's construction.
 * It takes the same caching inputs as the default client. get() pulls all six dependencies on each
 * call and delegates to the static method.
 */
package com.belmelin.main.shared.di;

import com.datadog.android.DatadogInterceptor;
import com.belmelin.main.shared.di.interceptors.AppInfoInterceptor;
import com.belmelin.main.shared.di.interceptors.CacheInterceptor;
import com.belmelin.main.shared.di.interceptors.DeviceInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideVideoBackendOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<DatadogInterceptor> datadogInterceptorProvider;

  private final Provider<DeviceInterceptor> deviceInterceptorProvider;

  private final Provider<AppInfoInterceptor> appInfoInterceptorProvider;

  private final Provider<CacheInterceptor> cacheInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvideVideoBackendOkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<DatadogInterceptor> datadogInterceptorProvider,
      Provider<DeviceInterceptor> deviceInterceptorProvider,
      Provider<AppInfoInterceptor> appInfoInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.datadogInterceptorProvider = datadogInterceptorProvider;
    this.deviceInterceptorProvider = deviceInterceptorProvider;
    this.appInfoInterceptorProvider = appInfoInterceptorProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The six providers are called left to right; if the Cache provider throws, the five
    // interceptors have already been obtained on that call but go unused.
    return provideVideoBackendOkHttpClient(module, loggingInterceptorProvider.get(), datadogInterceptorProvider.get(), deviceInterceptorProvider.get(), appInfoInterceptorProvider.get(), cacheInterceptorProvider.get(), cacheProvider.get());
  }

  public static OkHttpClient provideVideoBackendOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor, DatadogInterceptor datadogInterceptor,
      DeviceInterceptor deviceInterceptor, AppInfoInterceptor appInfoInterceptor,
      CacheInterceptor cacheInterceptor, Cache cache) {
    // The module method must not return null; if it does, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoBackendOkHttpClient(loggingInterceptor, datadogInterceptor, deviceInterceptor, appInfoInterceptor, cacheInterceptor, cache));
  }
}

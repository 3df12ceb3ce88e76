/*
 * Builds an OkHttpClient through NetworkModule.secureOkHttpClient from the OAuth2, device,
 * app-info, UTM, logging and Datadog interceptors plus an okhttp3 Cache. Its inputs match the
 * default client's except that no CacheInterceptor is taken, although the Cache still is. get()
 * resolves all seven providers on each call. The static secureOkHttpClient can be called directly
 * with ready-made arguments and applies the same non-null check.
 */
package com.belmelin.main.shared.di;

import com.datadog.android.DatadogInterceptor;
import com.belmelin.main.shared.di.interceptors.AppInfoInterceptor;
import com.belmelin.main.shared.di.interceptors.DeviceInterceptor;
import com.belmelin.main.shared.di.interceptors.OAuth2Interceptor;
import com.belmelin.main.shared.di.interceptors.UtmInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_SecureOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OAuth2Interceptor> oAuth2InterceptorProvider;

  private final Provider<DeviceInterceptor> deviceInterceptorProvider;

  private final Provider<AppInfoInterceptor> appInfoInterceptorProvider;

  private final Provider<UtmInterceptor> utmInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<DatadogInterceptor> datadogInterceptorProvider;

  /**
   * Taken without a matching CacheInterceptor, unlike the default and video backend factories,
   * which take both.
   */
  private final Provider<Cache> cacheProvider;

  public NetworkModule_SecureOkHttpClientFactory(NetworkModule module,
      Provider<OAuth2Interceptor> oAuth2InterceptorProvider,
      Provider<DeviceInterceptor> deviceInterceptorProvider,
      Provider<AppInfoInterceptor> appInfoInterceptorProvider,
      Provider<UtmInterceptor> utmInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<DatadogInterceptor> datadogInterceptorProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.oAuth2InterceptorProvider = oAuth2InterceptorProvider;
    this.deviceInterceptorProvider = deviceInterceptorProvider;
    this.appInfoInterceptorProvider = appInfoInterceptorProvider;
    this.utmInterceptorProvider = utmInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.datadogInterceptorProvider = datadogInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The parameter order here, with UTM before logging and Datadog, differs from the default
    // client factory, where UTM follows Datadog. Because every provider has a distinct type, a
    // provider passed in the wrong position fails to compile rather than being silently swapped.
    return secureOkHttpClient(module, oAuth2InterceptorProvider.get(), deviceInterceptorProvider.get(), appInfoInterceptorProvider.get(), utmInterceptorProvider.get(), loggingInterceptorProvider.get(), datadogInterceptorProvider.get(), cacheProvider.get());
  }

  public static OkHttpClient secureOkHttpClient(NetworkModule instance,
      OAuth2Interceptor oAuth2Interceptor, DeviceInterceptor deviceInterceptor,
      AppInfoInterceptor appInfoInterceptor, UtmInterceptor utmInterceptor,
      HttpLoggingInterceptor loggingInterceptor, DatadogInterceptor datadogInterceptor,
      Cache cache) {
    // A null client from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.secureOkHttpClient(oAuth2Interceptor, deviceInterceptor, appInfoInterceptor, utmInterceptor, loggingInterceptor, datadogInterceptor, cache));
  }
}

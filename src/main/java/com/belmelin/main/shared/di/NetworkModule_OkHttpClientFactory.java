/*
 * Assembles the default OkHttpClient from eight inputs, handed to NetworkModule.okHttpClient: the
 * OAuth2, device, app-info, logging, Datadog, UTM and cache interceptors plus an okhttp3 Cache. It
 * is the only client factory here that takes every interceptor type. The secure client lacks the
 * CacheInterceptor, the video backend client lacks OAuth2 and UTM, and the anonymous one lacks
 * OAuth2, the CacheInterceptor and the Cache. get() resolves each provider on every call, then
 * delegates to the static okHttpClient, which enforces a non-null result.
 */
package com.belmelin.main.shared.di;

import com.datadog.android.DatadogInterceptor;
import com.belmelin.main.shared.di.interceptors.AppInfoInterceptor;
import com.belmelin.main.shared.di.interceptors.CacheInterceptor;
import com.belmelin.main.shared.di.interceptors.DeviceInterceptor;
import com.belmelin.main.shared.di.interceptors.OAuth2Interceptor;
import com.belmelin.main.shared.di.interceptors.UtmInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OAuth2Interceptor> oAuth2InterceptorProvider;

  private final Provider<DeviceInterceptor> deviceInterceptorProvider;

  private final Provider<AppInfoInterceptor> appInfoInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<DatadogInterceptor> datadogInterceptorProvider;

  private final Provider<UtmInterceptor> utmInterceptorProvider;

  private final Provider<CacheInterceptor> cacheInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_OkHttpClientFactory(NetworkModule module,
      Provider<OAuth2Interceptor> oAuth2InterceptorProvider,
      Provider<DeviceInterceptor> deviceInterceptorProvider,
      Provider<AppInfoInterceptor> appInfoInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<DatadogInterceptor> datadogInterceptorProvider,
      Provider<UtmInterceptor> utmInterceptorProvider,
      Provider<CacheInterceptor> cacheInterceptorProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.oAuth2InterceptorProvider = oAuth2InterceptorProvider;
    this.deviceInterceptorProvider = deviceInterceptorProvider;
    this.appInfoInterceptorProvider = appInfoInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.datadogInterceptorProvider = datadogInterceptorProvider;
    this.utmInterceptorProvider = utmInterceptorProvider;
    this.cacheInterceptorProvider = cacheInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are invoked left to right, so a failure in the OAuth2 provider, for example, means
    // the cache is never created on that call. Whatever order the interceptors are added to the
    // client is set inside the module method, not by the order of these arguments.
    return okHttpClient(module, oAuth2InterceptorProvider.get(), deviceInterceptorProvider.get(), appInfoInterceptorProvider.get(), loggingInterceptorProvider.get(), datadogInterceptorProvider.get(), utmInterceptorProvider.get(), cacheInterceptorProvider.get(), cacheProvider.get());
  }

  public static OkHttpClient okHttpClient(NetworkModule instance,
      OAuth2Interceptor oAuth2Interceptor, DeviceInterceptor deviceInterceptor,
      AppInfoInterceptor appInfoInterceptor, HttpLoggingInterceptor loggingInterceptor,
      DatadogInterceptor datadogInterceptor, UtmInterceptor utmInterceptor,
      CacheInterceptor cacheInterceptor, Cache cache) {
    // A null client from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient(oAuth2Interceptor, deviceInterceptor, appInfoInterceptor, loggingInterceptor, datadogInterceptor, utmInterceptor, cacheInterceptor, cache));
  }
}

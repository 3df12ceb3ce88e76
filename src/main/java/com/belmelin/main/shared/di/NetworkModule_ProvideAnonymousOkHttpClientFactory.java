/*
 * Builds an OkHttpClient with no OAuth2Interceptor, no CacheInterceptor and no Cache. Only the
 * logging, Datadog, device, app-info and UTM interceptors are passed to
 * NetworkModule.provideAnonymousOkHttpClient. Because no OAuth2Interceptor is supplied, building
 * this client does not depend on the token use cases that the OAuth2 factory needs. get() fetches
 * the five inputs on each call and delegates to the static method, which throws
 * NullPointerException if the module returns null.
 */
package com.belmelin.main.shared.di;

import com.datadog.android.DatadogInterceptor;
import com.belmelin.main.shared.di.interceptors.AppInfoInterceptor;
import com.belmelin.main.shared.di.interceptors.DeviceInterceptor;
import com.belmelin.main.shared.di.interceptors.UtmInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideAnonymousOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<DatadogInterceptor> datadogInterceptorProvider;

  private final Provider<DeviceInterceptor> deviceInterceptorProvider;

  private final Provider<AppInfoInterceptor> appInfoInterceptorProvider;

  private final Provider<UtmInterceptor> utmInterceptorProvider;

  public NetworkModule_ProvideAnonymousOkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<DatadogInterceptor> datadogInterceptorProvider,
      Provider<DeviceInterceptor> deviceInterceptorProvider,
      Provider<AppInfoInterceptor> appInfoInterceptorProvider,
      Provider<UtmInterceptor> utmInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.datadogInterceptorProvider = datadogInterceptorProvider;
    this.deviceInterceptorProvider = deviceInterceptorProvider;
    this.appInfoInterceptorProvider = appInfoInterceptorProvider;
    this.utmInterceptorProvider = utmInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Inputs are requested in declaration order, logging first and UTM last. This differs from
    // NetworkModule_OkHttpClientFactory, where OAuth2 comes first, so compare the factories by
    // type, not by position.
    return provideAnonymousOkHttpClient(module, loggingInterceptorProvider.get(), datadogInterceptorProvider.get(), deviceInterceptorProvider.get(), appInfoInterceptorProvider.get(), utmInterceptorProvider.get());
  }

  public static OkHttpClient provideAnonymousOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor, DatadogInterceptor datadogInterceptor,
      DeviceInterceptor deviceInterceptor, AppInfoInterceptor appInfoInterceptor,
      UtmInterceptor utmInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnonymousOkHttpClient(loggingInterceptor, datadogInterceptor, deviceInterceptor, appInfoInterceptor, utmInterceptor));
  }
}

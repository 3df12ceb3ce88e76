/*
 * Builds a coil ImageLoader from a Context, an HttpLoggingInterceptor and an OAuth2Interceptor via
 * MediaModule.provideAuthenticatedImageLoader. The OAuth2Interceptor is the only input that
 * differs from the anonymous loader factory. get() pulls all three dependencies from their
 * providers on every call, so any reuse of instances comes from the providers, not from this
 * class.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import coil.ImageLoader;

import com.belmelin.main.shared.di.interceptors.OAuth2Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class MediaModule_ProvideAuthenticatedImageLoaderFactory implements Factory<ImageLoader> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<OAuth2Interceptor> authInterceptorProvider;

  public MediaModule_ProvideAuthenticatedImageLoaderFactory(MediaModule module,
      Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<OAuth2Interceptor> authInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public ImageLoader get() {
    // Arguments are evaluated left to right, so the context is resolved first and the OAuth2
    // interceptor last; if an earlier provider throws, the later ones are never asked.
    return provideAuthenticatedImageLoader(module, contextProvider.get(), loggingInterceptorProvider.get(), authInterceptorProvider.get());
  }

  public static ImageLoader provideAuthenticatedImageLoader(MediaModule instance, Context context,
      HttpLoggingInterceptor loggingInterceptor, OAuth2Interceptor oAuth2Interceptor) {
    // A null ImageLoader from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedImageLoader(context, loggingInterceptor, oAuth2Interceptor));
  }
}

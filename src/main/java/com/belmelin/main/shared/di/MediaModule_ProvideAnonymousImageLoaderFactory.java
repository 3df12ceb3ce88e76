/*
 * Builds a coil ImageLoader by passing an Android Context and an HttpLoggingInterceptor to
 * MediaModule.provideAnonymousImageLoader. Each call to get() resolves both dependencies again and
 * delegates to the static method, which callers can also invoke directly with values they already
 * hold.
 */
package com.belmelin.main.shared.di;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class MediaModule_ProvideAnonymousImageLoaderFactory implements Factory<ImageLoader> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public MediaModule_ProvideAnonymousImageLoaderFactory(MediaModule module,
      Provider<Context> contextProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public ImageLoader get() {
    // Unlike the authenticated loader factory, no OAuth2Interceptor is requested, so this loader's
    // construction never touches the token use cases.
    return provideAnonymousImageLoader(module, contextProvider.get(), loggingInterceptorProvider.get());
  }

  public static ImageLoader provideAnonymousImageLoader(MediaModule instance, Context context,
      HttpLoggingInterceptor loggingInterceptor) {
    // A null loader from the module fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnonymousImageLoader(context, loggingInterceptor));
  }
}

/*
 * Creates the OAuth2Interceptor by passing a CoroutineDispatcher, a RefreshTokenUseCase and an
 * ObserveTokenUseCase to NetworkModule.provideOAuth2Interceptor. The interceptor is an input to
 * the default and secure OkHttpClient factories and to the authenticated image loader factory, so
 * those three depend on the token use cases.
 */
package com.belmelin.main.shared.di;

import com.belmelin.domain.usecase.authentication.ObserveTokenUseCase;
import com.belmelin.domain.usecase.authentication.RefreshTokenUseCase;
import com.belmelin.main.shared.di.interceptors.OAuth2Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NetworkModule_ProvideOAuth2InterceptorFactory implements Factory<OAuth2Interceptor> {
  private final NetworkModule module;

  /**
   * Any CoroutineDispatcher bound for this provider is accepted; nothing in this class restricts
   * which one.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ObserveTokenUseCase> observeTokenUseCaseProvider;

  public NetworkModule_ProvideOAuth2InterceptorFactory(NetworkModule module,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObserveTokenUseCase> observeTokenUseCaseProvider) {
    this.module = module;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observeTokenUseCaseProvider = observeTokenUseCaseProvider;
  }

  @Override
  public OAuth2Interceptor get() {
    // Resolved in the order dispatcher, refresh use case, observe use case, matching the module
    // method's parameters; if the dispatcher provider throws, neither use case is created.
    return provideOAuth2Interceptor(module, ioDispatcherProvider.get(), refreshTokenUseCaseProvider.get(), observeTokenUseCaseProvider.get());
  }

  public static OAuth2Interceptor provideOAuth2Interceptor(NetworkModule instance,
      CoroutineDispatcher dispatcher, RefreshTokenUseCase refreshTokenUseCase,
      ObserveTokenUseCase observeTokenUseCase) {
    // A null interceptor raises a NullPointerException here, before any client factory receives
    // it.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuth2Interceptor(dispatcher, refreshTokenUseCase, observeTokenUseCase));
  }
}

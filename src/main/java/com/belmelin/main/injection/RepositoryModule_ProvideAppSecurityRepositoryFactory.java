/*
 * Supplies an AppSecurityRepository by pulling a Context from its provider and passing it to the
 * held RepositoryModule. get resolves the Context on every call; the static method lets a caller
 * that already has a Context skip the provider.
 */
package com.belmelin.main.injection;

import android.content.Context;

import com.belmelin.main.security.AppSecurityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAppSecurityRepositoryFactory implements Factory<AppSecurityRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideAppSecurityRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSecurityRepository get() {
    // The Context is fetched here, at request time, not in the constructor.
    return provideAppSecurityRepository(module, contextProvider.get());
  }

  public static AppSecurityRepository provideAppSecurityRepository(RepositoryModule instance,
      Context context) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAppSecurityRepository(context));
  }
}

/*
 * Produces an AuthenticationRepository from a local and a remote authentication data source. The
 * constructor only stores the module and the two providers; nothing is resolved until get, which
 * pulls both data sources and calls the static helper. The helper delegates to the
 * RepositoryModule and throws NullPointerException on a null result.
 */
package com.belmelin.main.injection;

import com.belmelin.data_repository.data_source.local.LocalAuthenticationDataSource;
import com.belmelin.data_repository.data_source.remote.RemoteAuthenticationDataSource;
import com.belmelin.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthenticationRepositoryFactory implements Factory<AuthenticationRepository> {
  private final RepositoryModule module;

  private final Provider<LocalAuthenticationDataSource> authenticationLocalDataSourceProvider;

  private final Provider<RemoteAuthenticationDataSource> authenticationRemoteDataSourceProvider;

  public RepositoryModule_ProvideAuthenticationRepositoryFactory(RepositoryModule module,
      Provider<LocalAuthenticationDataSource> authenticationLocalDataSourceProvider,
      Provider<RemoteAuthenticationDataSource> authenticationRemoteDataSourceProvider) {
    this.module = module;
    this.authenticationLocalDataSourceProvider = authenticationLocalDataSourceProvider;
    this.authenticationRemoteDataSourceProvider = authenticationRemoteDataSourceProvider;
  }

  @Override
  public AuthenticationRepository get() {
    // The local provider is queried before the remote one, and both are queried again on every
    // call; whether they return shared or new objects depends on their own bindings.
    return provideAuthenticationRepository(module, authenticationLocalDataSourceProvider.get(), authenticationRemoteDataSourceProvider.get());
  }

  /**
   * Static so a caller that already holds both data sources can obtain the repository without any
   * providers.
   */
  public static AuthenticationRepository provideAuthenticationRepository(RepositoryModule instance,
      LocalAuthenticationDataSource authenticationLocalDataSource,
      RemoteAuthenticationDataSource authenticationRemoteDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationRepository(authenticationLocalDataSource, authenticationRemoteDataSource));
  }
}

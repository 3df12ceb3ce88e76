/*
 * Supplies an OtcRepository from a local and a remote OTC data source. get pulls both from their
 * providers on every request, local before remote, and passes them to the static helper, which
 * forwards to RepositoryModule and rejects null.
 */
package com.belmelin.main.injection;

import com.belmelin.data_repository.data_source.local.LocalOtcDataSource;
import com.belmelin.data_repository.data_source.remote.RemoteOtcDataSource;
import com.belmelin.domain.repository.OtcRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOtcRepositoryFactory implements Factory<OtcRepository> {
  private final RepositoryModule module;

  private final Provider<LocalOtcDataSource> localDataSourceProvider;

  private final Provider<RemoteOtcDataSource> remoteDataSourceProvider;

  public RepositoryModule_ProvideOtcRepositoryFactory(RepositoryModule module,
      Provider<LocalOtcDataSource> localDataSourceProvider,
      Provider<RemoteOtcDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public OtcRepository get() {
    // No caching here: repeated calls re-query both providers and call the module again.
    return provideOtcRepository(module, localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static OtcRepository provideOtcRepository(RepositoryModule instance,
      LocalOtcDataSource localDataSource, RemoteOtcDataSource remoteDataSource) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOtcRepository(localDataSource, remoteDataSource));
  }
}

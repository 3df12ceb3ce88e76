/*
 * Supplies a FaqRepository built from a local and a remote FAQ data source. The constructor only
 * keeps the module and both providers; get resolves the two sources in local-then-remote order and
 * hands them to the static helper, which delegates to RepositoryModule and refuses a null result.
 */
package com.belmelin.main.injection;

import com.belmelin.data_repository.data_source.local.LocalFaqDataSource;
import com.belmelin.data_repository.data_source.remote.RemoteFaqDataSource;
import com.belmelin.domain.repository.FaqRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFaqRepositoryFactory implements Factory<FaqRepository> {
  private final RepositoryModule module;

  private final Provider<LocalFaqDataSource> localDataSourceProvider;

  private final Provider<RemoteFaqDataSource> remoteDataSourceProvider;

  public RepositoryModule_ProvideFaqRepositoryFactory(RepositoryModule module,
      Provider<LocalFaqDataSource> localDataSourceProvider,
      Provider<RemoteFaqDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public FaqRepository get() {
    // Both providers are asked again on each call; nothing is cached in this object.
    return provideFaqRepository(module, localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static FaqRepository provideFaqRepository(RepositoryModule instance,
      LocalFaqDataSource localDataSource, RemoteFaqDataSource remoteDataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFaqRepository(localDataSource, remoteDataSource));
  }
}

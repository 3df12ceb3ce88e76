/*
 * Supplies a ContentCardRepository: get takes a LocalContentCardDataSource from its provider and
 * passes it, with the stored RepositoryModule, to the static helper, which delegates to the
 * module.
 */
package com.belmelin.main.injection;

import com.belmelin.data_repository.data_source.local.LocalContentCardDataSource;
import com.belmelin.domain.repository.ContentCardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideContentCardRepositoryFactory implements Factory<ContentCardRepository> {
  private final RepositoryModule module;

  private final Provider<LocalContentCardDataSource> localDataSourceProvider;

  public RepositoryModule_ProvideContentCardRepositoryFactory(RepositoryModule module,
      Provider<LocalContentCardDataSource> localDataSourceProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ContentCardRepository get() {
    // Each call fetches the data source anew from the provider instead of caching it in this
    // object.
    return provideContentCardRepository(module, localDataSourceProvider.get());
  }

  public static ContentCardRepository provideContentCardRepository(RepositoryModule instance,
      LocalContentCardDataSource localDataSource) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContentCardRepository(localDataSource));
  }
}

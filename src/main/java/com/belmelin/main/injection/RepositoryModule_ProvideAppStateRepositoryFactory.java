/*
 * Builds an AppStateRepository from a LocalAppStateDataSource: get pulls the data source from its
 * provider on each call, then hands it and the stored RepositoryModule to the static helper, which
 * calls the module and rejects a null result.
 */
package com.belmelin.main.injection;

import com.belmelin.data_repository.data_source.local.LocalAppStateDataSource;
import com.belmelin.domain.repository.AppStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAppStateRepositoryFactory implements Factory<AppStateRepository> {
  private final RepositoryModule module;

  /**
   * Read inside get rather than at construction, so the data source is only resolved when a
   * repository is requested.
   */
  private final Provider<LocalAppStateDataSource> localAppStateDataSourceProvider;

  public RepositoryModule_ProvideAppStateRepositoryFactory(RepositoryModule module,
      Provider<LocalAppStateDataSource> localAppStateDataSourceProvider) {
    this.module = module;
    this.localAppStateDataSourceProvider = localAppStateDataSourceProvider;
  }

  @Override
  public AppStateRepository get() {
    return provideAppStateRepository(module, localAppStateDataSourceProvider.get());
  }

  public static AppStateRepository provideAppStateRepository(RepositoryModule instance,
      LocalAppStateDataSource localAppStateDataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppStateRepository(localAppStateDataSource));
  }
}

/*
 * Supplies an InsuranceProviderRepository from a local and a remote insurance provider data
 * source. get resolves both sources on each call, local first, then passes them with the stored
 * RepositoryModule to the static helper. The helper forwards to the module and turns a null result
 * into a NullPointerException.
 */
package com.belmelin.main.injection;

import com.belmelin.data_repository.data_source.local.LocalInsuranceProviderDataSource;
import com.belmelin.data_repository.data_source.remote.RemoteInsuranceProviderDataSource;
import com.belmelin.domain.repository.InsuranceProviderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideInsuranceProviderRepositoryFactory implements Factory<InsuranceProviderRepository> {
  private final RepositoryModule module;

  /**
   * Kept as a provider, not a resolved value, so construction does not trigger creation of the
   * data source.
   */
  private final Provider<LocalInsuranceProviderDataSource> localDataSourceProvider;

  private final Provider<RemoteInsuranceProviderDataSource> remoteDataSourceProvider;

  public RepositoryModule_ProvideInsuranceProviderRepositoryFactory(RepositoryModule module,
      Provider<LocalInsuranceProviderDataSource> localDataSourceProvider,
      Provider<RemoteInsuranceProviderDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public InsuranceProviderRepository get() {
    return provideInsuranceProviderRepository(module, localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  /**
   * Static so callers already holding both data sources can bypass the providers and still get the
   * null check.
   */
  public static InsuranceProviderRepository provideInsuranceProviderRepository(
      RepositoryModule instance, LocalInsuranceProviderDataSource localDataSource,
      RemoteInsuranceProviderDataSource remoteDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideInsuranceProviderRepository(localDataSource, remoteDataSource));
  }
}

/*
 * Supplies a PatientRepository from a local and a remote patient data source. The constructor
 * stores the module and two providers; get resolves both sources, local first, and hands them to
 * the static helper, which delegates to RepositoryModule and refuses a null result.
 */
package com.belmelin.main.injection;

import com.belmelin.data_repository.data_source.local.LocalPatientDataSource;
import com.belmelin.data_repository.data_source.remote.RemotePatientDataSource;
import com.belmelin.domain.repository.PatientRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePatientRepositoryFactory implements Factory<PatientRepository> {
  private final RepositoryModule module;

  private final Provider<LocalPatientDataSource> localDataSourceProvider;

  private final Provider<RemotePatientDataSource> remoteDataSourceProvider;

  public RepositoryModule_ProvidePatientRepositoryFactory(RepositoryModule module,
      Provider<LocalPatientDataSource> localDataSourceProvider,
      Provider<RemotePatientDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public PatientRepository get() {
    // Both providers are called on every request, so this object keeps no repository between
    // calls.
    return providePatientRepository(module, localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  /**
   * Static so a caller with both data sources in hand can build the repository without providers.
   */
  public static PatientRepository providePatientRepository(RepositoryModule instance,
      LocalPatientDataSource localDataSource, RemotePatientDataSource remoteDataSource) {
    // A null from the module surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePatientRepository(localDataSource, remoteDataSource));
  }
}

/*
 * Supplies a TreatmentTypeRepository from the local and remote treatment type data sources. The
 * constructor only keeps the module and the two providers; get resolves both sources on every
 * call, local first, and passes them to the static helper. The helper delegates to
 * RepositoryModule and throws NullPointerException on a null result.
 */
package com.belmelin.main.injection;

import com.belmelin.data_repository.data_source.local.LocalTreatmentTypeDataSource;
import com.belmelin.data_repository.data_source.remote.RemoteTreatmentTypeDataSource;
import com.belmelin.domain.repository.TreatmentTypeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTreatmentTypeRepositoryFactory implements Factory<TreatmentTypeRepository> {
  private final RepositoryModule module;

  private final Provider<LocalTreatmentTypeDataSource> selectedLocalDataSourceProvider;

  private final Provider<RemoteTreatmentTypeDataSource> selectedRemoteDataSourceProvider;

  public RepositoryModule_ProvideTreatmentTypeRepositoryFactory(RepositoryModule module,
      Provider<LocalTreatmentTypeDataSource> selectedLocalDataSourceProvider,
      Provider<RemoteTreatmentTypeDataSource> selectedRemoteDataSourceProvider) {
    this.module = module;
    this.selectedLocalDataSourceProvider = selectedLocalDataSourceProvider;
    this.selectedRemoteDataSourceProvider = selectedRemoteDataSourceProvider;
  }

  @Override
  public TreatmentTypeRepository get() {
    // Nothing is cached, so each call re-queries both providers and calls the module again.
    return provideTreatmentTypeRepository(module, selectedLocalDataSourceProvider.get(), selectedRemoteDataSourceProvider.get());
  }

  /**
   * Static so a caller already holding both data sources can skip the providers and keep the null
   * check.
   */
  public static TreatmentTypeRepository provideTreatmentTypeRepository(RepositoryModule instance,
      LocalTreatmentTypeDataSource selectedLocalDataSource,
      RemoteTreatmentTypeDataSource selectedRemoteDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideTreatmentTypeRepository(selectedLocalDataSource, selectedRemoteDataSource));
  }
}

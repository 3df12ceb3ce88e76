/*
 * Supplies a TreatmentRepository from the local and remote treatment data sources. get resolves
 * both through their providers on every call, local before remote, then passes them with the
 * stored RepositoryModule to the static helper. The helper forwards to the module's
 * provideTreatmentRepository and throws NullPointerException if it returns null.
 */
package com.belmelin.main.injection;

import com.belmelin.data_repository.data_source.local.LocalTreatmentDataSource;
import com.belmelin.data_repository.data_source.remote.RemoteTreatmentDataSource;
import com.belmelin.domain.repository.TreatmentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTreatmentRepositoryFactory implements Factory<TreatmentRepository> {
  private final RepositoryModule module;

  /**
   * Held as a provider so the data source is resolved only when get runs, not when this object is
   * built.
   */
  private final Provider<LocalTreatmentDataSource> selectedLocalDataSourceProvider;

  private final Provider<RemoteTreatmentDataSource> selectedRemoteDataSourceProvider;

  public RepositoryModule_ProvideTreatmentRepositoryFactory(RepositoryModule module,
      Provider<LocalTreatmentDataSource> selectedLocalDataSourceProvider,
      Provider<RemoteTreatmentDataSource> selectedRemoteDataSourceProvider) {
    this.module = module;
    this.selectedLocalDataSourceProvider = selectedLocalDataSourceProvider;
    this.selectedRemoteDataSourceProvider = selectedRemoteDataSourceProvider;
  }

  @Override
  public TreatmentRepository get() {
    // Argument order follows the helper's parameters: module, local source, remote source.
    return provideTreatmentRepository(module, selectedLocalDataSourceProvider.get(), selectedRemoteDataSourceProvider.get());
  }

  public static TreatmentRepository provideTreatmentRepository(RepositoryModule instance,
      LocalTreatmentDataSource selectedLocalDataSource,
      RemoteTreatmentDataSource selectedRemoteDataSource) {
    // The null check covers only the module's result, not the two data source arguments.
    return Preconditions.checkNotNullFromProvides(instance.provideTreatmentRepository(selectedLocalDataSource, selectedRemoteDataSource));
  }
}

/*
 * Supplies a DocumentationRepository by passing a RemoteDataSource to
 * RepoModule.provideDocumentationRepo, so the remote source is the only input injected here. get()
 * resolves that source on each call and delegates to the static method.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.domain.DocumentationRepository;
import com.belmelin.main.shared.data.source.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepoModule_ProvideDocumentationRepoFactory implements Factory<DocumentationRepository> {
  private final RepoModule module;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public RepoModule_ProvideDocumentationRepoFactory(RepoModule module,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DocumentationRepository get() {
    return provideDocumentationRepo(module, remoteDataSourceProvider.get());
  }

  public static DocumentationRepository provideDocumentationRepo(RepoModule instance,
      RemoteDataSource remoteDataSource) {
    // A null repository is rejected with a NullPointerException rather than being handed to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentationRepo(remoteDataSource));
  }
}

/*
 * Creates the documentation repository by wrapping the given remote data source in
 * DocumentationRepositoryImpl, with a new instance on each call.
 */
package com.belmelin.main.shared.di

import com.belmelin.main.domain.DocumentationRepository
import com.belmelin.main.domain.DocumentationRepositoryImpl
import com.belmelin.main.shared.data.source.RemoteDataSource

class RepoModule {

    fun provideDocumentationRepo(remoteDataSource: RemoteDataSource): DocumentationRepository =
        DocumentationRepositoryImpl(remoteDataSource)

}

package com.belmelin.data_repository.repository

import com.belmelin.data_repository.data_source.local.LocalFaqDataSource
import com.belmelin.data_repository.data_source.remote.RemoteFaqDataSource
import com.belmelin.domain.entity.faq.Faq
import com.belmelin.domain.repository.FaqRepository
import kotlinx.coroutines.flow.Flow

/**
 * Class that implements the [FaqRepository].
 * Implemented as a delegate in order to provide the implementation
 * of the required functions.
 * */
class FaqRepositoryDelegate(
    private val localFaqDataSource: LocalFaqDataSource,
    private val remoteFaqDataSource: RemoteFaqDataSource
) : FaqRepository {

    override fun retrieveFaqs(): Flow<List<Faq>> {
        // Not persisted here. Pass the result to saveFaqs so observeFaqs reflects it.
        return remoteFaqDataSource.retrieveFaqs()
    }

    override suspend fun saveFaqs(faqs: List<Faq>) {
        // Writes only to the local source. Nothing is sent to the remote source.
        localFaqDataSource.saveFaqs(faqs)
    }

    override fun observeFaqs(forBavarians: Boolean): Flow<List<Faq>> {
        return localFaqDataSource.observeFaqs(forBavarians)
    }
}

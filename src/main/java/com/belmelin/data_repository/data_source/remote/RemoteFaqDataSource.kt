/*
 * Remote FAQ source that exposes the fetched list as a Flow.
 */
package com.belmelin.data_repository.data_source.remote

import com.belmelin.domain.entity.faq.Faq
import kotlinx.coroutines.flow.Flow

interface RemoteFaqDataSource {
    fun retrieveFaqs(): Flow<List<Faq>>
}

/*
 * Local FAQ store: saveFaqs writes a list, and observeFaqs streams lists for the given
 * forBavarians value.
 */
package com.belmelin.data_repository.data_source.local

import com.belmelin.domain.entity.faq.Faq
import kotlinx.coroutines.flow.Flow

interface LocalFaqDataSource {
    fun observeFaqs(forBavarians: Boolean): Flow<List<Faq>>
    suspend fun saveFaqs(faqs: List<Faq>)
}

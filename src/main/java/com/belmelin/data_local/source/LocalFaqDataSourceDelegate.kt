/*
 * Keeps FAQs in a local database through FaqDao and exposes them as a flow of domain Faq objects,
 * converting between the two forms in both directions.
 */
package com.belmelin.data_local.source

import com.belmelin.data_local.db.faq.FaqDao
import com.belmelin.data_local.db.faq.FaqEntity
import com.belmelin.data_repository.data_source.local.LocalFaqDataSource
import com.belmelin.domain.entity.faq.Faq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalFaqDataSourceDelegate(private val faqDao: FaqDao) :
    LocalFaqDataSource {

    override suspend fun saveFaqs(faqs: List<Faq>) {
        // Deletes before inserting, so a save replaces every stored FAQ, and an empty list leaves
        // none.
        faqDao.deleteFaqs()
        faqDao.insertFaqs(faqs.map { it.mapToFaqEntity() })
    }

    override fun observeFaqs(forBavarians: Boolean): Flow<List<Faq>> {
        // Each list the DAO emits is remapped, filtered by the forBavarians flag.
        return faqDao.getFaqs(forBavarians).map { entities -> entities.map { it.mapToFaq() } }
    }

    companion object {
        /**
         * A null priority is stored as 0, so it reads back as 0, not null.
         */
        internal fun Faq.mapToFaqEntity(): FaqEntity = FaqEntity(
            title,
            content,
            trackingId,
            priority ?: 0,
            forBavarians
        )

        internal fun FaqEntity.mapToFaq(): Faq = Faq(
            title,
            content,
            trackingId,
            priority,
            forBavarians
        )
    }
}

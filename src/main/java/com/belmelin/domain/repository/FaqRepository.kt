package com.belmelin.domain.repository

import com.belmelin.domain.entity.faq.Faq
import kotlinx.coroutines.flow.Flow

/**
 * Retrieval and caching are separate steps. Output of retrieveFaqs reaches observeFaqs only after
 * saveFaqs.
 */
interface FaqRepository {

    /**
     * This method is meant to simulate an asynchronous
     * retrieval/caching operation on the [List] of
     * [Faq].
     *
     * @return a [Flow] of [List] of [Faq].
     */
    fun retrieveFaqs(): Flow<List<Faq>>

    /**
     * This method is meant to persist the [List] of
     * [Faq] in the app cache so that the app
     * doesn't need to retrieve them each time.
     *
     * @param faqs a [List] of [Faq].
     */
    suspend fun saveFaqs(faqs: List<Faq>)

    /**
     * This method is meant to expose the [List]
     * of retrieved [Faq] as a [Flow].
     *
     * @return a [Flow] of [List] of [Faq].
     *
     * NB: the [Flow] returns always the latest
     * cached value.
     */
    fun observeFaqs(forBavarians: Boolean): Flow<List<Faq>>
}

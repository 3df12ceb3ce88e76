/*
 * Builds one FAQ list from two FaqService calls, with general entries first and Bavarian entries
 * after them, each marked by the forBavarians flag. The flow emits once, and only after both calls
 * succeed; any failure in either call is rethrown as UseCaseException.FaqException.
 */
package com.belmelin.data_remote.source

import com.belmelin.data_remote.networking.faq.FaqResponse
import com.belmelin.data_remote.networking.faq.FaqService
import com.belmelin.data_repository.data_source.remote.RemoteFaqDataSource
import com.belmelin.domain.entity.UseCaseException
import com.belmelin.domain.entity.faq.Faq

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RemoteFaqDataSourceDelegate(
    private val faqService: FaqService
) : RemoteFaqDataSource {

    override fun retrieveFaqs(): Flow<List<Faq>> = flow<List<Faq>> {
        val faqs = faqService.getFaqs().map { it.mapToFaq(false) }.toMutableList()
        faqs += faqService.getFaqsForBavarians()
            .map { it.mapToFaq(true) }
            .toMutableList()
        emit(faqs)
    }.catch { exception ->
        throw UseCaseException.FaqException(exception)
    }

    companion object {
        /**
         * Null response fields default to empty strings and priority 0, so the domain Faq never
         * holds nulls.
         */
        internal fun FaqResponse.mapToFaq(forBavarians: Boolean): Faq {
            return Faq(
                title = this.title ?: "",
                content = this.content ?: "",
                trackingId = this.trackingId ?: "",
                priority = this.priority ?: 0,
                forBavarians = forBavarians
            )
        }
    }
}

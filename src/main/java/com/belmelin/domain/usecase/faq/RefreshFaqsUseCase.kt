/*
 * Fetches FAQs from the repository, saves each fetched list back to it and emits that list as a
 * Response.
 */
package com.belmelin.domain.usecase.faq

import com.belmelin.domain.entity.faq.Faq
import com.belmelin.domain.repository.FaqRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RefreshFaqsUseCase(
    configuration: SuspendedUseCase.Configuration,
    private val repository: FaqRepository
) : SuspendedUseCase<RefreshFaqsUseCase.Request, RefreshFaqsUseCase.Response>(
    configuration
) {

    /**
     * The map step runs once for each list that retrieveFaqs emits, and only while the returned
     * flow is being collected.
     */
    override suspend fun process(request: Request): Flow<Response> =
        repository.retrieveFaqs()
            .map {
                // Saving comes first, so a list reaches the collector only after saveFaqs returns;
                // if saveFaqs throws, the flow fails.
                repository.saveFaqs(it)
                Response(it)
            }

    /**
     * The [SuspendedUseCase.Request] for this use case.
     */
    object Request : SuspendedUseCase.Request

    /**
     * The [SuspendedUseCase.Response] for this use case.
     */
    data class Response(private val faqs: List<Faq>) : SuspendedUseCase.Response
}

/*
 * Streams the repository's FAQs, filtered by the request's forBavaria flag, to callers as Response
 * objects.
 */
package com.belmelin.domain.usecase.faq

import com.belmelin.domain.entity.faq.Faq
import com.belmelin.domain.repository.FaqRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetFaqsUseCase(
    configuration: UseCase.Configuration,
    private val repository: FaqRepository
) : UseCase<GetFaqsUseCase.Request, GetFaqsUseCase.Response>(
    configuration
) {

    /**
     * Each list the observed flow emits becomes one Response, so later emissions reach the caller
     * as new Responses without another call.
     */
    override fun process(request: Request): Flow<Response> =
        repository.observeFaqs(request.forBavaria).map { Response(it) }

    /**
     * The [UseCase.Request] for this use case.
     */
    data class Request(val forBavaria: Boolean) : UseCase.Request

    /**
     * The [UseCase.Response] for this use case.
     */
    data class Response(val faqs: List<Faq>) : UseCase.Response
}

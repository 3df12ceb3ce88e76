/*
 * Provides the details of one product as a flow. A complete cached entry is served directly;
 * otherwise the details are fetched remotely, saved to the cache and emitted.
 */
package com.belmelin.domain.usecase.otc

import com.belmelin.domain.entity.otc.ProductDetailItem
import com.belmelin.domain.repository.OtcRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

class GetProductDetailsUseCase(
    configuration: SuspendedUseCase.Configuration,
    private val otcRepository: OtcRepository,
) : SuspendedUseCase<GetProductDetailsUseCase.Request, GetProductDetailsUseCase.Response>(configuration) {

    override suspend fun process(request: Request): Flow<Response> {
        return otcRepository.observeProductDetails(request.pzn)
            .transformLatest { details ->
                if (details != null && details.isComplete()) {
                    emit(Response(details))
                } else {
                    // Saving can make the observed cache emit again. transformLatest then restarts
                    // this block with the new value, so a saved item that is still incomplete
                    // leads to another fetch.
                    val remoteResponseFlow = otcRepository.retrieveProductDetails(request.pzn)
                        .onEach { otcRepository.saveProductDetails(it) }
                        .map { Response(it) }

                    // first() collects only the first remote item, so only that item is saved. An
                    // empty remote flow makes first() throw NoSuchElementException.
                    val combinedResponse = remoteResponseFlow.first()
                    emit(combinedResponse)
                }
            }
    }

    data class Request(val pzn: String) : SuspendedUseCase.Request

    data class Response(
        val product: ProductDetailItem
    ) : SuspendedUseCase.Response

}

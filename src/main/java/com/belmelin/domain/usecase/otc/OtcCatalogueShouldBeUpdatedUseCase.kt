/*
 * Exposes the repository's catalogueShouldBeUpdated flow as a use case, wrapping each Boolean it
 * emits in a Response.
 */
package com.belmelin.domain.usecase.otc

import com.belmelin.domain.repository.OtcRepository
import com.belmelin.domain.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OtcCatalogueShouldBeUpdatedUseCase(
    configuration: UseCase.Configuration,
    private val otcRepository: OtcRepository
) : UseCase<OtcCatalogueShouldBeUpdatedUseCase.Request, OtcCatalogueShouldBeUpdatedUseCase.Response>(configuration) {

    /**
     * A singleton with no fields, so every caller passes the same value and process never reads
     * it.
     */
    object Request : UseCase.Request

    override fun process(request: Request): Flow<Response> =
        otcRepository.catalogueShouldBeUpdated().map(::Response)

    data class Response(val shouldBeUpdated: Boolean) : UseCase.Response
}

/*
 * Turns the repository's Boolean flow for the requested slot into a flow of Response objects, one
 * Response per emitted value. The Request carries only the slot, and the class keeps no state of
 * its own.
 */
package com.belmelin.domain.usecase.otc

import com.belmelin.domain.entity.otc.Slot
import com.belmelin.domain.repository.OtcRepository
import com.belmelin.domain.usecase.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SlotCanBeTrackedUseCase(
    configuration: Configuration,
    private val otcRepository: OtcRepository
) : UseCase<SlotCanBeTrackedUseCase.Request, SlotCanBeTrackedUseCase.Response>(configuration) {

    data class Request(
        val slot: Slot
    ) : UseCase.Request

    data class Response(
        val canBeTracked: Boolean
    ) : UseCase.Response

    override fun process(request: Request): Flow<Response> {
        return otcRepository.slotCanBeTracked(request.slot)
            .map { Response(it) }
    }
}

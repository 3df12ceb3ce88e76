/*
 * Asks the repository to set a tracking timestamp for the requested slot, then emits the Response
 * object to signal that it is done.
 */
package com.belmelin.domain.usecase.otc

import com.belmelin.domain.entity.otc.Slot
import com.belmelin.domain.repository.OtcRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetTrackingTimestampForSlotUseCase(
    configuration: SuspendedUseCase.Configuration,
    private val otcRepository: OtcRepository
) : SuspendedUseCase<SetTrackingTimestampForSlotUseCase.Request,
        SetTrackingTimestampForSlotUseCase.Response>(configuration) {

    override suspend fun process(request: Request): Flow<Response> = flow {
        // The emit below happens only after this call returns; if the call throws, the flow fails
        // and emits nothing.
        otcRepository.setTrackingTimestampForSlot(request.slot)
        emit(Response)
    }

    data class Request(
        val slot: Slot
    ) : SuspendedUseCase.Request

    /**
     * It carries no data; its emission alone marks completion.
     */
    object Response : SuspendedUseCase.Response
}

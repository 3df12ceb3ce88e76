/*
 * Asks the repository to mark insurance data as withheld, and turns each value of the repository's
 * Flow into the single Response object.
 */
package com.belmelin.domain.usecase.insurance

import com.belmelin.domain.repository.InsuranceProviderRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SetInsuranceDataWithheldUseCase(
    configuration: SuspendedUseCase.Configuration,
    private val repository: InsuranceProviderRepository
) : SuspendedUseCase<SetInsuranceDataWithheldUseCase.Request, SetInsuranceDataWithheldUseCase.Response>(
    configuration
) {
    /**
     * Request carries no data, so one shared object serves every call.
     */
    object Request : SuspendedUseCase.Request

    object Response : SuspendedUseCase.Response

    override suspend fun process(useCaseRequest: Request): Flow<Response> {
        // The repository's emitted values are dropped, so a collector learns only how many
        // emissions came: none if that flow completes empty.
        return repository.setInsuranceDataWithheld()
            .map { Response }
    }
}

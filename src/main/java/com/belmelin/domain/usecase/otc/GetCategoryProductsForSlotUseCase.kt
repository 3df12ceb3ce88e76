/*
 * Supplies the category products for one slot as a flow. It reads the repository's cached
 * categories for that slot and falls back to a refresh of all slots when the cache is empty. A
 * refresh error is rethrown into the returned flow instead of being wrapped in a response.
 */
package com.belmelin.domain.usecase.otc

import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.entity.otc.CategoryProduct
import com.belmelin.domain.entity.otc.Slot
import com.belmelin.domain.repository.OtcRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

class GetCategoryProductsForSlotUseCase(
    configuration: SuspendedUseCase.Configuration,
    private val otcRepository: OtcRepository,
    private val refreshSlotCategoryProductsUseCase: RefreshSlotCategoryProductsUseCase,
) : SuspendedUseCase<GetCategoryProductsForSlotUseCase.Request, GetCategoryProductsForSlotUseCase.Response>(configuration) {

    /**
     * Non-empty cached products are emitted as-is. An empty list triggers one refresh (the cache
     * emitting the same list again after the save does not), and a newer, different cache
     * emission cancels a refresh still running.
     */
    override suspend fun process(request: Request): Flow<Response> {
        return otcRepository.observeCategoriesWithProducts(request.slot)
            .distinctUntilChanged()
            .transformLatest { products ->
                if(products.isNotEmpty()) {
                    emit(Response(products))
                } else {
                    // Only the refresh's first result is taken, and it is the one inspected below.
                    val result = refreshSlotCategoryProductsUseCase.execute(
                        RefreshSlotCategoryProductsUseCase.Request
                    ).first()
                    // A result that is neither Error nor Success passes both checks and emits
                    // nothing for this cache value.
                    if(result is UseCaseResult.Error) {
                        throw result.exception
                    } else if(result is UseCaseResult.Success) {
                        // first throws NoSuchElementException if the refreshed data has no entry
                        // for the requested slot. A matching entry with an empty product list is
                        // emitted as-is.
                        val slot = result.data.slotCategoryProducts.first { it.slot == request.slot }
                        emit(Response(slot.categoryProducts))
                    }
                }
            }
    }


    data class Request(val slot: Slot): SuspendedUseCase.Request

    data class Response(
        val categoryProducts: List<CategoryProduct>
    ) : SuspendedUseCase.Response
}

/*
 * Gathers, for every Slot value, its categories and each category's products, then passes the
 * combined list to the repository to save and emits what the save returns. process starts one
 * async job per slot on the configured dispatcher, and each of those starts one job per category.
 * Finished slots are added to a shared list under a lock. The save runs only after all slot jobs
 * have completed, so it sees every slot.
 */
package com.belmelin.domain.usecase.otc

import com.belmelin.domain.entity.otc.CategoryProduct
import com.belmelin.domain.entity.otc.Slot
import com.belmelin.domain.entity.otc.SlotCategoryProducts
import com.belmelin.domain.repository.OtcRepository
import com.belmelin.domain.usecase.SuspendedUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class RefreshSlotCategoryProductsUseCase(
    configuration: SuspendedUseCase.Configuration,
    private val otcRepository: OtcRepository
) : SuspendedUseCase<RefreshSlotCategoryProductsUseCase.Request,
        RefreshSlotCategoryProductsUseCase.Response>(configuration) {

    override suspend fun process(request: Request): Flow<Response> = flow {
        // Concurrent slot jobs fill this list, so its order follows completion order, not the
        // order of Slot.values().
        val slotCategoryProducts = mutableListOf<SlotCategoryProducts>()
        withContext(configuration.dispatcher) {
            Slot.values().map { slot ->
                async {
                    // first() takes only the first emission of each repository flow; a flow that
                    // emits nothing makes first() throw.
                    val categories = otcRepository.retrieveCategories(slot).first()
                    if (categories.isNotEmpty()) {
                        val categoryProducts = categories.map { category ->
                            async {
                                CategoryProduct(
                                    category,
                                    otcRepository.retrieveProducts(category.id).first()
                                )
                            }
                        }.awaitAll()
                        // The lock is needed because the slot jobs may add to the list from
                        // different threads at the same time.
                        synchronized(slotCategoryProducts) {
                            slotCategoryProducts.add(SlotCategoryProducts(slot, categoryProducts))
                        }
                    } else {
                        // A slot with no categories still gets an entry with an empty list, so
                        // each slot appears once.
                        synchronized(slotCategoryProducts) {
                            slotCategoryProducts.add(SlotCategoryProducts(slot, listOf()))
                        }
                    }
                }
            }.awaitAll()
        }
        // This runs after withContext returns, which happens only once every slot job has
        // finished.
        val response = otcRepository.saveCategoriesWithProducts(slotCategoryProducts)
        emit(Response(response))
    }

    object Request : SuspendedUseCase.Request

    data class Response(
        val slotCategoryProducts: List<SlotCategoryProducts>
    ) : SuspendedUseCase.Response
}

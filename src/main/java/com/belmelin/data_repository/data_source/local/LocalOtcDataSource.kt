package com.belmelin.data_repository.data_source.local

import com.belmelin.domain.entity.otc.CategoryProduct
import com.belmelin.domain.entity.otc.ProductDetailItem
import com.belmelin.domain.entity.otc.Slot
import com.belmelin.domain.entity.otc.SlotCategoryProducts
import kotlinx.coroutines.flow.Flow

interface LocalOtcDataSource {
    fun getCategoriesWithProducts(slot: Slot): Flow<List<CategoryProduct>>
    /**
     * Returns a list of the same type it is given, so callers can continue with the saved data.
     */
    suspend fun saveCategoriesWithProducts(slotCategoryProducts: List<SlotCategoryProducts>): List<SlotCategoryProducts>
    fun observeProductDetails(pzn: String): Flow<ProductDetailItem?>
    suspend fun saveProductDetails(product: ProductDetailItem): Flow<ProductDetailItem>

    /**
     * Return whether enough time has passed for the catalogue to be updated
     */
    fun catalogueShouldBeUpdated(): Flow<Boolean>

    /**
     * Update the tracking timestamp for a slot
     *
     * @param slot Slot of slot timestamp
     */
    suspend fun setTrackingTimestampForSlot(slot: Slot)

    /**
     * Return whether a slot's tracking timestamp was found
     *
     * @param slot Slot of slot timestamp
     */
    fun slotCanBeTracked(slot: Slot): Flow<Boolean>
}

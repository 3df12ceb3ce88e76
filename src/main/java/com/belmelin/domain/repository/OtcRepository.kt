package com.belmelin.domain.repository

import com.belmelin.domain.entity.otc.Category
import com.belmelin.domain.entity.otc.CategoryProduct
import com.belmelin.domain.entity.otc.ProductDetailItem
import com.belmelin.domain.entity.otc.ProductListItem
import com.belmelin.domain.entity.otc.Slot
import com.belmelin.domain.entity.otc.SlotCategoryProducts
import kotlinx.coroutines.flow.Flow

/**
 * Catalogue freshness is tracked per Slot through catalogueShouldBeUpdated, slotCanBeTracked and
 * setTrackingTimestampForSlot. Categories and products are retrieved, saved, then observed per
 * Slot. saveCategoriesWithProducts returns the saved list directly, not a Flow. Product details
 * are keyed by PZN string. observeProductDetails is typed to emit null, while saveProductDetails
 * returns the stored item.
 */
interface OtcRepository {

    /**
     * This method is meant to determine whether the current catalogue,
     * must be updated or not.
     *
     * @return a [Flow] with a [Boolean]. True means the catalogue must
     * be updated.
     */
    fun catalogueShouldBeUpdated(): Flow<Boolean>

    /**
     * This method is meant to set the catalogue tracking timestamp
     * for the given [Slot].
     *
     * @param slot a [Slot].
     */
    suspend fun setTrackingTimestampForSlot(slot: Slot)

    /**
     * This method is meant to verify that a slot has gone expired and,
     * as such, the catalogue has to be refreshed by the app.
     *
     * @param slot a [Slot].
     *
     * @return a [Flow] with a [Boolean].
     */
    fun slotCanBeTracked(slot: Slot): Flow<Boolean>

    /**
     * This method is meant to retrieve the OTC categories by [Slot]
     * from the source.
     *
     * @param slot a [Slot].
     *
     * @return a [Flow] with a [List] of [Category].
     */
    fun retrieveCategories(slot: Slot): Flow<List<Category>>

    /**
     * This method is meant to retrieve the OTC product details by PZN
     * from the source.
     *
     * @param pzn a [String].
     *
     * @return a [Flow] with [ProductDetailItem].
     */
    fun retrieveProductDetails(pzn: String): Flow<ProductDetailItem>

    /**
     * This method is meant to retrieve the OTC product list items by category ID
     * from the source.
     *
     * @param categoryId an [Int].
     *
     * @return a [Flow] with a list of [ProductListItem].
     */
    fun retrieveProducts(categoryId: Int): Flow<List<ProductListItem>>

    /**
     * This method is meant to store the products associated to the given categories
     * in the local storage and return them as a [List] of [SlotCategoryProducts].
     *
     * @param slotCategoryProducts a [List] of [SlotCategoryProducts].
     *
     * @return a [List] of [SlotCategoryProducts].
     */
    suspend fun saveCategoriesWithProducts(
        slotCategoryProducts: List<SlotCategoryProducts>
    ): List<SlotCategoryProducts>

    /**
     * This method is meant to store in cache the OTC product details.
     *
     * @param product a [ProductDetailItem].
     *
     * @return a [Flow] with [ProductDetailItem].
     */
    suspend fun saveProductDetails(product: ProductDetailItem): Flow<ProductDetailItem>

    /**
     * This method is meant to get the OTC products associated with the categories
     * of the given [Slot].
     *
     * @param slot a [Slot].
     *
     * @return a [Flow] with a [List] of [CategoryProduct].
     */
    fun observeCategoriesWithProducts(slot: Slot): Flow<List<CategoryProduct>>

    /**
     * This method is meant to get the cached OTC product details by PZN.
     *
     * @param pzn An OTC product [String] as PZN.
     *
     * @return a [Flow] with a nullable [ProductDetailItem].
     */
    fun observeProductDetails(pzn: String): Flow<ProductDetailItem?>
}

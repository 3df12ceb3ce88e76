/*
 * Implements the OTC repository by delegation. Product details by pzn, products by category id and
 * categories by slot are fetched from the remote source. Saving and observing categories with
 * products and product details, the catalogue-update flag and per-slot tracking state all use the
 * local source. No method here copies remote results into local storage, so callers must pass
 * fetched data to the save methods before the observe methods return it.
 */
package com.belmelin.data_repository.repository

import com.belmelin.data_repository.data_source.local.LocalOtcDataSource
import com.belmelin.data_repository.data_source.remote.RemoteOtcDataSource
import com.belmelin.domain.entity.otc.Category
import com.belmelin.domain.entity.otc.CategoryProduct
import com.belmelin.domain.entity.otc.ProductDetailItem
import com.belmelin.domain.entity.otc.ProductListItem
import com.belmelin.domain.entity.otc.Slot
import com.belmelin.domain.entity.otc.SlotCategoryProducts
import com.belmelin.domain.repository.OtcRepository
import kotlinx.coroutines.flow.Flow

class OtcRepositoryDelegate(
    private val localOtcDataSource: LocalOtcDataSource,
    private val remoteOtcDataSource: RemoteOtcDataSource
) : OtcRepository {

    override fun retrieveProductDetails(pzn: String): Flow<ProductDetailItem> {
        return remoteOtcDataSource.getProductDetails(pzn)
    }

    override fun retrieveProducts(categoryId: Int): Flow<List<ProductListItem>> {
        return remoteOtcDataSource.getProductByCategory(categoryId)
    }

    override fun retrieveCategories(slot: Slot): Flow<List<Category>> {
        return remoteOtcDataSource.getCategories(slot)
    }

    /**
     * Returns the local source's result rather than the input list.
     */
    override suspend fun saveCategoriesWithProducts(slotCategoryProducts: List<SlotCategoryProducts>): List<SlotCategoryProducts> {
        return localOtcDataSource.saveCategoriesWithProducts(slotCategoryProducts)
    }

    override fun observeCategoriesWithProducts(slot: Slot): Flow<List<CategoryProduct>> {
        return localOtcDataSource.getCategoriesWithProducts(slot)
    }

    /**
     * Unlike the insurance setters, this returns the local source's flow directly, with no switch
     * to observeProductDetails.
     */
    override suspend fun saveProductDetails(product: ProductDetailItem): Flow<ProductDetailItem> {
        return localOtcDataSource.saveProductDetails(product)
    }

    /**
     * Nullable elements mean a pzn with no saved details can emit null, which collectors must
     * handle.
     */
    override fun observeProductDetails(pzn: String): Flow<ProductDetailItem?> {
        return localOtcDataSource.observeProductDetails(pzn)
    }

    override fun catalogueShouldBeUpdated(): Flow<Boolean> {
        return localOtcDataSource.catalogueShouldBeUpdated()
    }

    /**
     * Keyed by the same Slot that setTrackingTimestampForSlot takes, so both calls must use
     * matching slots.
     */
    override fun slotCanBeTracked(slot: Slot): Flow<Boolean> {
        return localOtcDataSource.slotCanBeTracked(slot)
    }

    override suspend fun setTrackingTimestampForSlot(slot: Slot) {
        return localOtcDataSource.setTrackingTimestampForSlot(slot)
    }

}

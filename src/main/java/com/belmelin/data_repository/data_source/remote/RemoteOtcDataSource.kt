/*
 * Remote catalogue lookups, each returned as a Flow: categories per Slot, product list items per
 * category ID, and product details per pzn string.
 */
package com.belmelin.data_repository.data_source.remote

import com.belmelin.domain.entity.otc.Category
import com.belmelin.domain.entity.otc.ProductDetailItem
import com.belmelin.domain.entity.otc.ProductListItem
import com.belmelin.domain.entity.otc.Slot
import kotlinx.coroutines.flow.Flow

interface RemoteOtcDataSource {
    fun getCategories(slot: Slot): Flow<List<Category>>
    fun getProductByCategory(categoryId: Int): Flow<List<ProductListItem>>
    fun getProductDetails(pzn: String): Flow<ProductDetailItem>
}

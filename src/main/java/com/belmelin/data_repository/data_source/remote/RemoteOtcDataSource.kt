package com.belmelin.data_repository.data_source.remote

import com.belmelin.domain.entity.otc.Category
import com.belmelin.domain.entity.otc.ProductDetailItem
import com.belmelin.domain.entity.otc.ProductListItem
import com.belmelin.domain.entity.otc.Slot
import kotlinx.coroutines.flow.Flow

interface RemoteOtcDataSource {
    fun getCategories(slot: Slot): Flow<List<Category>>
    fun getProductByCategory(categoryId: Int): Flow<List<ProductListItem>>
    /**
     * Items may be null here, while the local observeProductDetails emits only non-null items.
     */
    fun getProductDetails(pzn: String): Flow<ProductDetailItem?>
}

/*
 * Room join row linking one category to one product, keyed by the pair, with position ordering
 * products inside the category.
 */
package com.belmelin.data_local.db.otc

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "category_products", primaryKeys = ["category_id", "product_id"])
data class CategoryProductCrossRef(
        @ColumnInfo(name = "category_id") val categoryId: Long,
        @ColumnInfo(name = "product_id") val productId: Long,
        val position: Long,
)

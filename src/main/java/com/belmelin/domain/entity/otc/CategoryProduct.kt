/*
 * Pairs one category with its list of product items.
 */
package com.belmelin.domain.entity.otc

data class CategoryProduct(
    val category: Category,
    val products: List<ProductListItem>,
)

/*
 * Pairs a Slot with the list of CategoryProduct values for it.
 */
package com.belmelin.domain.entity.otc

data class SlotCategoryProducts(
    val slot: Slot,
    val categoryProducts: List<CategoryProduct>
)

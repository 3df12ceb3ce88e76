/*
 * Carries one product list row; only id is required, every other field defaults to null, and url
 * is private so outside code cannot read it.
 */
package com.belmelin.domain.entity.otc

data class ProductListItem(
    val id: Int,
    private val url: String? = null,
    val name: String? = null,
    val pzn: String? = null,
    val basePrice: String? = null,
    val recommendedPrice: String? = null,
    val label: String? = null,
    val packagingSize: String? = null,
    val image: String? = null,
    val productInformation: String? = null
)

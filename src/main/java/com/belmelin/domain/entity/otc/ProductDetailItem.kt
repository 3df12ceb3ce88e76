/*
 * Full product detail record; every field except id is optional. The list fields default to empty
 * and url is private.
 */
package com.belmelin.domain.entity.otc

data class ProductDetailItem(
    val id: Int,
    private val url: String? = null,
    val name: String? = null,
    val pzn: String? = null,
    val recommendedPrice: String? = null,
    val basePrice: String? = null,
    val productInformation: String? = null,
    val label: String? = null,
    val packagingSize: String? = null,
    val image: String? = null,
    val uspList: List<String> = emptyList(),
    val supplier: String? = null,
    val productDetails: List<ProductDetailInformation> = emptyList(),
    val dosageForm: String? = null,
    val downloads: List<ProductDownloads> = emptyList(),
    val gallery: List<OtcGalleryItem> = emptyList()
) {
    /**
     * Complete only if dosageForm is non-null and non-empty, and no other field is checked: an
     * item with a null name and dosageForm "Tablet" still counts as complete.
     */
    fun isComplete(): Boolean = !dosageForm.isNullOrEmpty()
}

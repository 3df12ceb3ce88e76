/*
 * Titled content section with a mutable expanded flag that expand and collapse set. Because the
 * flag is a constructor property, toggling it changes equals and hashCode.
 */
package com.belmelin.domain.entity.otc

data class ProductDetailInformation(
    val title: String? = null,
    val content: String? = null,
    private var _expanded: Boolean = false
) {
    val isExpanded: Boolean
        get() = _expanded

    fun expand() {
        _expanded = true
    }

    fun collapse() {
        _expanded = false
    }
}

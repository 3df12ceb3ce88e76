/*
 * Holds one FAQ for display, with an expanded flag that starts false and that expand and collapse
 * set.
 */
package com.belmelin.main.home_tab.components.faq

data class UiFaq(
    val title: String?,
    val content: String?,
    val trackingId: String?,
    private val priority: Int?,
    private val forBavarians: Boolean,
    private var _expanded: Boolean = false
) {
    val isExpanded get() = _expanded
    fun expand() {
        _expanded = true
    }

    fun collapse() {
        _expanded = false
    }
}

/*
 * Immutable FAQ entry; every field except forBavarians may be null.
 */
package com.belmelin.domain.entity.faq

data class Faq(
    val title: String?,
    val content: String?,
    val trackingId: String?,
    val priority: Int?,
    val forBavarians: Boolean
)

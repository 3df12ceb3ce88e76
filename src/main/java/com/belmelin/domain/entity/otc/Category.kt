/*
 * Product category; url is private, so only id, name and slug can be read.
 */
package com.belmelin.domain.entity.otc

data class Category(
    val id: Int,
    private val url: String? = null,
    val name: String,
    val slug: String,
)

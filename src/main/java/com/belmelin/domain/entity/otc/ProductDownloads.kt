/*
 * Holds a download's title and URL, both optional and defaulting to null.
 */
package com.belmelin.domain.entity.otc

data class ProductDownloads(
    val title: String? = null,
    val url: String? = null
)

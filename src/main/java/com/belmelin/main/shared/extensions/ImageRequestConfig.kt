/*
 * Holds optional Coil transformations, target size, and placeholder and error resource ids.
 */
package com.belmelin.main.shared.extensions

import coil.transform.Transformation

data class ImageRequestConfig(
    val transformations: List<Transformation> = listOf(),
    val size: Pair<Int, Int>? = null,
    val placeholderResId: Int? = null,
    val errorResId: Int? = null
)

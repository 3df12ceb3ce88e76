/*
 * Holds preset image-request settings and applies a chosen one to a Coil request builder. The
 * person and thumbnail presets crop to a circle and fix a size. The default preset sets only
 * placeholder and error images.
 */
package com.belmelin.main.shared.extensions

import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.belmeLin.belmeLin.R

val personOptions = ImageRequestConfig(
    transformations = listOf(CircleCropTransformation()),
    size = Pair(160, 160),
    // drawable resource id of the default person image
    placeholderResId = 2131231387,
    errorResId = 2131231387
)
val thumbnailOptions = ImageRequestConfig(
    transformations = listOf(CircleCropTransformation()),
    size = Pair(100, 100),
    placeholderResId = R.color.mediumGrey1,
    errorResId = R.color.mediumGrey1
)

val defaultOptions = ImageRequestConfig(
    placeholderResId = R.color.mediumGrey1,
    errorResId = R.color.mediumGrey1
)

fun ImageRequest.Builder.applyConfig(config: ImageRequestConfig): ImageRequest.Builder {
    config.transformations.forEach { transformations(it) }
    // Any null field is skipped, so no call is made for it; for example, personOptions leads to
    // size(160, 160).
    config.size?.let { size(it.first, it.second) }
    config.placeholderResId?.let { placeholder(it) }
    config.errorResId?.let { error(it) }
    return this
}

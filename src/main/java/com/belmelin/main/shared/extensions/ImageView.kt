package com.belmelin.main.shared.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView

import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target

/**
 * Only the options in config are applied; the load runs asynchronously through imageLoader.
 */
fun ImageView.load(
    url: String,
    imageLoader: ImageLoader,
    config: ImageRequestConfig = defaultOptions
) {

    // start, error and loaded states each set the view's drawable
    val request = ImageRequest.Builder(this.context)
        .data(url)
        .target(object : Target {
            override fun onStart(placeholder: Drawable?) {
                setImageDrawable(placeholder)
            }

            override fun onError(error: Drawable?) {
                setImageDrawable(error)
            }

            override fun onSuccess(result: Drawable) {
                // The loaded image replaces the placeholder once it has arrived.
                setImageDrawable(result)
            }
        })
        .applyConfig(config)
        .crossfade(true)
        .build()

    imageLoader.enqueue(request)
}

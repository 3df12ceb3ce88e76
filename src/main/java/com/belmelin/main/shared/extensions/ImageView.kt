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

    // only the loaded image is shown; start and error states leave the view untouched
    val request = ImageRequest.Builder(this.context)
        .data(url)
        .target(object : Target {
            override fun onStart(placeholder: Drawable?) {}

            override fun onError(error: Drawable?) {}

            override fun onSuccess(result: Drawable) {
                // The view changes only here, once the image has arrived.
                setImageDrawable(result)
            }
        })
        .applyConfig(config)
        .crossfade(true)
        .build()

    imageLoader.enqueue(request)
}

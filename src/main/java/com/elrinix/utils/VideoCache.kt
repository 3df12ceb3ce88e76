package com.elrinix.utils

import android.content.Context
import com.elrinix.videoplayeradapter.VideoCache
import com.elrinix.videoplayeradapter.VideoCacheImpl

/**
 * Initializes the video cache when a positive size is given.
 * Returns null to indicate that video cache is not available.
 */
fun initializeVideoCache(context: Context, maxBytes: Long): VideoCacheImpl? {
    // Zero or negative maxBytes skips initialization and yields null, so callers run without a
    // cache.
    if (maxBytes > 0L && VideoCacheImpl is VideoCache) {
        VideoCacheImpl.initialize(context, maxBytes)
        return VideoCacheImpl
    }
    return null
}

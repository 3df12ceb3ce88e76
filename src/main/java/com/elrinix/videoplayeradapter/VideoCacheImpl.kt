package com.elrinix.videoplayeradapter

import android.content.Context

/**
 * No-op implementation of VideoCache.
 */
object VideoCacheImpl : VideoCache {
    /**
     * Initializes the video cache.
     * This is a no-op implementation.
     *
     * @param context Android context
     * @param maxBytes Maximum bytes to use for cache
     */
    fun initialize(context: Context, maxBytes: Long) {
        // No-op: no caching is performed.
    }
}

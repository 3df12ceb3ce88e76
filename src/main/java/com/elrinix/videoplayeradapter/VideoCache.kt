package com.elrinix.videoplayeradapter

/**
 * Marker interface for video caching implementations.
 */
interface VideoCache

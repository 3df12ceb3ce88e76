package com.belmelin.domain.entity.otc

/**
 * One gallery entry of a product. Its type is told from the file extension of url: a known video
 * extension gives VIDEO, anything else IMAGE.
 */
data class OtcGalleryItem(val url: String) {

    enum class Type {
        IMAGE,
        VIDEO
    }

    fun type(): Type =
        if (url.substringBefore('?').substringAfterLast('.').lowercase() in VIDEO_EXTENSIONS) Type.VIDEO else Type.IMAGE

    companion object {
        private val VIDEO_EXTENSIONS = listOf("mp4", "m4v", "mov", "webm")
    }
}

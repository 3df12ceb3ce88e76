/*
 * Optional room data for a video consultation; every field has a default.
 */
package com.belmelin.domain.entity.treatment

data class VideoConsultationRoom(
    private val infoId: String? = null,
    val roomId: String? = null,
    private val collectRtcStats: Boolean? = false
)

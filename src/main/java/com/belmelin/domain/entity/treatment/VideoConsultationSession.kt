/*
 * Session state for a video consultation; a default instance is INITIALIZED with no token, domain
 * or external id.
 */
package com.belmelin.domain.entity.treatment

import java.net.URL

data class VideoConsultationSession(
    val status: VideoConsultationStatus = VideoConsultationStatus.INITIALIZED,
    val jitsiToken: String? = null,
    val jitsiDomain: URL? = null,
    val externalId: String? = null,
    private val useJitsi: Boolean = false
)

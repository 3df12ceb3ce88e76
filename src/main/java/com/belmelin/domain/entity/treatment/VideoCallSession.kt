/*
 * Groups the application, session and token values for joining one video call.
 */
package com.belmelin.domain.entity.treatment

data class VideoCallSession(
    private val consultationId: String,
    val applicationId: String,
    val sessionId: String,
    val token: String
)

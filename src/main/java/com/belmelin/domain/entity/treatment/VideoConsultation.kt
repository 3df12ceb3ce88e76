/*
 * Describes one video consultation and the call backend that serves it.
 */
package com.belmelin.domain.entity.treatment

data class VideoConsultation(
    val id: Long,
    val status: VideoConsultationStatus,
    val tanCode: String,
    val backend: Backend
) {
    enum class Backend(val value: String) {
        Jitsi("jitsi"),
        Vonage("vonage");

        companion object {
            fun fromValue(value: String) =
                values().find { it.value.lowercase() == value } ?: Jitsi
        }
    }
}

/*
 * Describes one patient upload: URLs, MIME type, name and upload time.
 */
package com.belmelin.domain.entity.treatment

import java.util.Date

data class PatientUpload(
    val id: Long,
    val url: String,
    val thumbnailUrl: String,
    val mimeType: String,
    val name: String,
    val uploadedAt: Date
)

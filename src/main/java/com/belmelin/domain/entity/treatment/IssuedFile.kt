/*
 * Holds one issued file with its classification and MIME type.
 */
package com.belmelin.domain.entity.treatment

data class IssuedFile(val id: Long, val url: String, val classification: FileClassification, val mimeType: String)

/*
 * Holds one sick note, its hidden flag and optional file reference.
 */
package com.belmelin.domain.entity.treatment

data class SickNote(
    val id: Long,
    val hidden: Boolean,
    val fileId: Long?,
    val fileUrl: String?
)

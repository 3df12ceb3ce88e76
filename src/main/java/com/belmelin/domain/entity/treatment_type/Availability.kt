/*
 * Pairs a slugId with optional availability and highlighted strings, either of which may be null.
 */
package com.belmelin.domain.entity.treatment_type

data class Availability(
    val slugId: Long,
    val availability: String?,
    val highlighted: String?
)

/*
 * Holds one optional availability string, which is null when built with no arguments.
 */
package com.belmelin.domain.entity.treatment_type

data class AvailabilityOverview(val availability: String? = null)

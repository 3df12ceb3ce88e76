/*
 * Immutable data class for one treatment type; equality, hashing and copy come from the data
 * class.
 */
package com.belmelin.domain.entity.treatment_type

/**
 * availableToSex, availability and highlighted default to null and the three lists default to
 * empty, so callers may leave them out.
 */
data class TreatmentType(
    val slugId: Long,
    val slug: String,
    val title: String?,
    val icon: String?,
    val order: Long,
    val isFrequent: Boolean,
    val isLabTest: Boolean,
    val webAppPath: String,
    val isAvailableToPubliclyInsuredBavarians: Boolean,
    val availableToSex: Sex? = null,
    val availableToPatients: Boolean,
    val trackingId: String?,
    val availability: String? = null,
    val highlighted: String? = null,
    val categories: List<Category> = emptyList(),
    val tags: List<Tag> = emptyList(),
    val searchTerms: List<SearchTerm> = emptyList(),
)

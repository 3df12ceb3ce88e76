package com.belmelin.domain.entity.treatment_type

/**
 * A term a treatment type can be found by.
 */
data class SearchTerm(val name: String)

package com.belmelin.domain.entity.treatment_type

/**
 * A treatment type category, identified by its name.
 */
data class Category(val name: String)

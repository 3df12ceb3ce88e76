package com.belmelin.domain.entity.treatment_type

/**
 * A treatment type tag, identified by its name.
 */
data class Tag(val name: String)

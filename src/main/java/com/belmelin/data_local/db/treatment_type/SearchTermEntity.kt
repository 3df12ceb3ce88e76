package com.belmelin.data_local.db.treatment_type

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A search term is identified by its name, which the search term links refer to.
 */
@Entity(tableName = "treatment_type_search_term")
data class SearchTermEntity(
    @PrimaryKey val name: String
)

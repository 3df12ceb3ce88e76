package com.belmelin.data_local.db.treatment_type

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A category is identified by its name, which the category links refer to.
 */
@Entity(tableName = "treatment_type_category")
data class CategoryEntity(
    @PrimaryKey val name: String
)

package com.belmelin.data_local.db.otc

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Deleting a category removes its slot and product links.
 */
@Entity(tableName = "otc_category")
data class CategoryEntity(
    @PrimaryKey val id: Long,
    val name: String,
    val slug: String,
)

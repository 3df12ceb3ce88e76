package com.belmelin.data_local.db.treatment_type

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A tag is identified by its name, which the tag links refer to.
 */
@Entity(tableName = "treatment_type_tag")
data class TagEntity(
    @PrimaryKey val name: String
)

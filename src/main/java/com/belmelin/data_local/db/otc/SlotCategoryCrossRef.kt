/*
 * Room join row placing a category in the slot named by its slug; position orders categories
 * within that slot.
 */
package com.belmelin.data_local.db.otc

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "slot_categories", primaryKeys = ["slot_slug", "category_id"])
data class SlotCategoryCrossRef(
    @ColumnInfo(name = "slot_slug") val slotSlug: String,
    @ColumnInfo(name = "category_id") val categoryId: Long,
    val position: Long,
)

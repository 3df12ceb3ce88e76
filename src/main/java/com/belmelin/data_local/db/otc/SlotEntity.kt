package com.belmelin.data_local.db.otc

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per slot, keyed by the slot's slug. Deleting a slot removes its category links.
 */
@Entity(tableName = "otc_slot")
data class SlotEntity(
    @PrimaryKey val slug: String,
)

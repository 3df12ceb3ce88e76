/*
 * Room entity for one FAQ row, keyed by trackingId, ordered by priority and filtered by
 * forBavarians.
 */
package com.belmelin.data_local.db.faq

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "faqs")
data class FaqEntity(
  val title: String?,
  val content: String?,
  @PrimaryKey val trackingId: String?,
  val priority: Int,
  val forBavarians: Boolean,
)

/*
 * Room DAO for the faqs table, reading one audience's FAQs and bulk-replacing or clearing them.
 */
package com.belmelin.data_local.db.faq

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface FaqDao {
  /**
   * Lower priority values come first; the Flow re-emits whenever the faqs table changes.
   */
  @Query("SELECT * FROM faqs WHERE forBavarians = :forBavarians ORDER BY priority ASC")
  fun getFaqs(forBavarians: Boolean): Flow<List<FaqEntity>>

  /**
   * A row whose trackingId already exists is overwritten instead of causing a conflict error.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertFaqs(faqs: List<FaqEntity?>)

  @Query("DELETE FROM faqs")
  suspend fun deleteFaqs()
}

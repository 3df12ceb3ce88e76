/*
 * Room DAO for the single stored OAuth2 token: observe it, replace it, or clear it.
 */
package com.belmelin.data_local.db.authentication

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface OAuth2TokenDao {

  /**
   * The Flow emits again after each change to the table, and emits null while no row exists.
   */
  @Query("select * from oauth2_token")
  fun observeToken(): Flow<OAuth2TokenEntity?>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertToken(token: OAuth2TokenEntity)

  @Query("DELETE FROM oauth2_token")
  suspend fun deleteToken()
}

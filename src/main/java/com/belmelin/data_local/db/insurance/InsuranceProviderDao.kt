/*
 * Room access to the insurance_provider table: the batch insert replaces rows with the same id,
 * and reads either stream every row or fetch one.
 */
package com.belmelin.data_local.db.insurance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface InsuranceProviderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInsuranceProviders(insuranceProviders: List<InsuranceProviderEntity>)

    @Query("SELECT * from insurance_provider")
    fun getInsuranceProviders(): Flow<List<InsuranceProviderEntity>>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * from insurance_provider where id = :id")
    fun getInsuranceProviderById(id: Int): InsuranceProviderEntity?
}

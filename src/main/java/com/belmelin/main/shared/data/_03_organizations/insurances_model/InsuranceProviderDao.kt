/*
 * Room DAO for cached providers. Inserts replace rows that share an id, and both reads are
 * Flowables that emit again whenever the table changes.
 */
package com.belmelin.main.shared.data._03_organizations.insurances_model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable

@Dao
interface InsuranceProviderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInsuranceProvider(insuranceProvider: InsuranceProvider)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInsuranceProviders(insuranceProvider: List<InsuranceProvider>)

    @get:Query("SELECT * FROM insurance_providers ORDER BY name ASC")
    val insuranceProviders: Flowable<List<InsuranceProvider>>

    /**
     * Emits a list that holds the matching provider, or an empty list when no row has that id.
     */
    @Query("SELECT * FROM insurance_providers WHERE id = :id")
    fun getInsuranceProvider(id: Int): Flowable<List<InsuranceProvider>>

}

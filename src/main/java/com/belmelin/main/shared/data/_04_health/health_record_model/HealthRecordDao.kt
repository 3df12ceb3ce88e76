package com.belmelin.main.shared.data._04_health.health_record_model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable

@Dao
interface HealthRecordDao {
    /**
     * Used mainly for updating all health records when synced with the server
     * @param healthRecords List<HealthRecord>
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHealthRecords(healthRecords: List<HealthRecord>)

    /**
     * Re-emits the full list, ordered by id, whenever healthRecords changes, including after each
     * REPLACE insert.
     */
    @get:Query("SELECT * FROM healthRecords ORDER BY id ASC")
    val healthRecords: Flowable<List<HealthRecord>>

}

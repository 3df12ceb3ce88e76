/*
 * Room access to cached pharmacies: one pharmacy is stored per id and read back as a stream.
 */
package com.belmelin.main.shared.data._06_files.prescription_model.pharmacy

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable

@Dao
interface BackendPharmacyDao {
    /**
     * A pharmacy with an existing id replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBackendPharmacy(backendPharmacy: BackendPharmacy)

    /**
     * The stream re-emits whenever backend_pharmacy changes, even when the change is to a row with
     * another id.
     */
    @Query("SELECT * FROM backend_pharmacy WHERE id = :id")
    fun getBackendPharmacy(id: Int): Flowable<BackendPharmacy>
}

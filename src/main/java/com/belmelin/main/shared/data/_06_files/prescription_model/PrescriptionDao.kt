/*
 * Room DAO with a single write, which replaces any stored Prescription row the new one conflicts
 * with.
 */
package com.belmelin.main.shared.data._06_files.prescription_model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface PrescriptionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPrescription(prescription: Prescription)
}

/*
 * Declares Room access to doctor rows. getDoctor streams the row with the given id as a Flowable,
 * and insertDoctor replaces any conflicting row.
 */
package com.belmelin.main.shared.data._02_people.doctors.doctor_model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable

@Dao
interface DoctorDao {
    @Query("SELECT * FROM doctor WHERE id = :id")
    fun getDoctor(id: Int): Flowable<Doctor>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDoctor(doctor: Doctor)
}

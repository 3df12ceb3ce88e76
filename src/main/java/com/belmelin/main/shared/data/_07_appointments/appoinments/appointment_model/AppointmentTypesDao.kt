/*
 * Room access to the cached survey types.
 */
package com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable

@Dao
interface AppointmentTypesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAppointmentTypes(appointmentTypes: List<AppointmentType>)

    /**
     * REPLACE only overwrites matching surveyTypeIds, so rows missing from a new list stay unless
     * this runs first.
     */
    @Query("DELETE FROM appointment_types")
    fun deleteAllAppointmentTypes()

    @Query("SELECT * FROM appointment_types")
    fun getAppointmentTypes(): Flowable<List<AppointmentType>>
}

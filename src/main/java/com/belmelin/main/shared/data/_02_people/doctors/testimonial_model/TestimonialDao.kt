/*
 * Reads and writes testimonial rows in Room. getTestimonials streams every row whose doctor_id
 * matches the argument, and both insert methods replace rows whose id already exists.
 */
package com.belmelin.main.shared.data._02_people.doctors.testimonial_model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Flowable

@Dao
interface TestimonialDao {
    @Query("SELECT * FROM testimonial WHERE doctor_id = :id")
    fun getTestimonials(id: Int): Flowable<List<Testimonial>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTestimonial(appointment: Testimonial)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTestimonials(appointments: List<Testimonial>)
}

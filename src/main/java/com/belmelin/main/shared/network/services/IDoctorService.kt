/*
 * Declares the doctor-related remote operations with RxJava types. The fetch methods return a
 * one-shot Single, the get methods return a Flowable that can emit more than once, and the two
 * rate methods send a model and return a Single of the resulting model.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._02_people.doctors.app_rating_model.AppExperienceRating
import com.belmelin.main.shared.data._02_people.doctors.doctor_model.Doctor
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.Testimonial
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface IDoctorService {
    fun fetchTestimonials(id: Int): Single<List<Testimonial>>

    fun getTestimonials(doctorId: Int): Flowable<List<Testimonial>>

    fun fetchDoctor(doctorId: Int): Single<Doctor>

    fun getDoctor(id: Int): Flowable<Doctor>

    fun rateAppExperience(appRating: AppExperienceRating): Single<AppExperienceRating>

    fun rateDoctor(doctorId: Int, testimonial: Testimonial): Single<Testimonial>
}

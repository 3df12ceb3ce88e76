/*
 * Fetches doctor and testimonial data and writes each successful response into the local DAOs
 * before emitting it. The get methods only observe those DAOs, so they show data once a matching
 * fetch or rating has stored it. Feedback objects are turned into string maps with Gson before
 * being posted.
 */
package com.belmelin.main.shared.network.services

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belmelin.main.shared.data._02_people.doctors.app_rating_model.AppExperienceRating
import com.belmelin.main.shared.data._02_people.doctors.doctor_model.Doctor
import com.belmelin.main.shared.data._02_people.doctors.doctor_model.DoctorDao
import com.belmelin.main.shared.data._02_people.doctors.speciality_model.SpecialityDao
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.Testimonial
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.TestimonialDao
import com.belmelin.main.shared.extensions.networkThread
import com.belmelin.main.shared.network.retrofit.DoctorRetrofit
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class DoctorService(private val doctorRetrofit: DoctorRetrofit,
                    private val doctorDao: DoctorDao,
                    private val specialityDao: SpecialityDao,
                    private val testimonialDao: TestimonialDao) : IDoctorService {

    override fun fetchDoctor(doctorId: Int): Single<Doctor> {
        return doctorRetrofit.getDoctor(doctorId).networkThread().map {
            // An exception thrown by the insert becomes an error of the returned Single instead of
            // the doctor.
            doctorDao.insertDoctor(it)
            it
        }
    }

    override fun fetchTestimonials(id: Int): Single<List<Testimonial>> {
        return doctorRetrofit.getDoctorRatings(id).networkThread().map {
            testimonialDao.insertTestimonials(it)
            it
        }
    }

    /**
     * Fetches nothing itself, so it depends on fetchDoctor having saved this doctor.
     */
    override fun getDoctor(id: Int): Flowable<Doctor> = doctorDao.getDoctor(id)
    override fun getTestimonials(doctorId: Int): Flowable<List<Testimonial>> =
        testimonialDao.getTestimonials(doctorId)

    override fun rateDoctor(doctorId: Int, testimonial: Testimonial): Single<Testimonial> {
        val gson = Gson()
        val type = object : TypeToken<Map<String, String>>() {}.type
        // A JSON round trip flattens the testimonial's fields into a map; Gson omits null fields
        // by default, so those are not sent.
        val feedback = gson.fromJson<Map<String, String>>(gson.toJson(testimonial), type)
        return doctorRetrofit.postFeedback(doctorId, feedback).networkThread().map {
            testimonialDao.insertTestimonial(it)
            it
        }
    }

    override fun rateAppExperience(appRating: AppExperienceRating): Single<AppExperienceRating> {
        val gson = Gson()
        val type = object : TypeToken<Map<String, String>>() {}.type
        val feedback = gson.fromJson<Map<String, String>>(gson.toJson(appRating), type)
        // Unlike rateDoctor, the returned rating is not saved locally.
        return doctorRetrofit.postAppFeedback(feedback).networkThread()
    }

}

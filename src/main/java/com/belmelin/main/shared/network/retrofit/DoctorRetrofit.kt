package com.belmelin.main.shared.network.retrofit

import com.belmelin.main.shared.data._02_people.doctors.app_rating_model.AppExperienceRating
import com.belmelin.main.shared.data._02_people.doctors.doctor_model.Doctor
import com.belmelin.main.shared.data._02_people.doctors.testimonial_model.Testimonial
import io.reactivex.rxjava3.core.Single
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * getDoctor uses a v3 mobile path, while ratings and feedback use v2 staff paths.
 * postAppFeedback's leading slash resolves it from the host root. A nullable doctorId must be set
 * at call time, since Retrofit rejects null path values.
 */
interface DoctorRetrofit {

    /**
     * get a doctor with the given id
     *
     * @param doctorId: id of the doctor
     */
    @GET("v3/mobile/doctors/{doctorId}/")
    fun getDoctor(
        @Path("doctorId") doctorId: Int
    ): Single<Doctor>

    /**
     * get all ratings of the doctor
     *
     * @param doctorId: id of the doctor
     */
    @GET("v2/staff/doctors/{doctorId}/testimonials/")
    fun getDoctorRatings(
            @Path("doctorId") doctorId: Int?
    ): Single<List<Testimonial>>

    /**
     * posts a testimonial for a doctor
     *
     * @param doctorId: id of the doctor
     * @param map: fields that needs to be created
     */
    @FormUrlEncoded
    @POST("v2/staff/doctors/{doctorId}/testimonials/")
    fun postFeedback(
            @Path("doctorId") doctorId: Int?,
            @FieldMap map: Map<String, String>
    ): Single<Testimonial>

    /**
     * posts a app_rating for the app
     *
     * @param map: fields that needs to be created
     */
    @FormUrlEncoded
    @POST("/v3/mobile/app-rating/")
    fun postAppFeedback(
        @FieldMap map: Map<String, String>
    ): Single<AppExperienceRating>
}

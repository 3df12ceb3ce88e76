package com.belmelin.main.shared.network.retrofit

import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentType
import com.belmelin.main.shared.data._99_others_and_helpers.responses.AppVersionInfo
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * Paths resolve relative to the base URL. The txt file is still parsed into AppVersionInfo, so the
 * converter must accept its content.
 */
interface AwsStoredDataRetrofit {
    /**
     * Fetch the supported types of surveys through a stored file
     * @return a list of AppointmentType
     */
    @GET("files/surveys.json")
    fun getSupportedSurveyTypes(): Single<List<AppointmentType>>

    /**
     * getSupportedVersionInfo for android
     */
    @GET("files/supported_app_version.txt")
    fun getSupportedVersionInfo(): Single<AppVersionInfo>
}

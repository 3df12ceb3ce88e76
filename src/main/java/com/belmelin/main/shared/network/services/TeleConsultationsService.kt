/*
 * Keeps a local copy of the supported appointment types. fetchAppointmentTypes downloads them
 * through the retrofit client and replaces the DAO's stored list, while getAppointmentTypes
 * streams whatever the DAO holds. The local copy changes only when a caller subscribes to the
 * fetch.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentType
import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentTypesDao
import com.belmelin.main.shared.extensions.networkThread
import com.belmelin.main.shared.network.retrofit.AwsStoredDataRetrofit

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class TeleConsultationsService (
    private val awsStoredDataRetrofit: AwsStoredDataRetrofit,
    private val appointmentTypesDao: AppointmentTypesDao
) : ITeleConsultationsService {


    override fun fetchAppointmentTypes(): Single<List<AppointmentType>> =
        awsStoredDataRetrofit
            .getSupportedSurveyTypes()
            .networkThread()
            .map {
                // Deleting before inserting makes the stored list equal the fetched one, and the
                // same list is passed downstream.
                appointmentTypesDao.deleteAllAppointmentTypes()
                appointmentTypesDao.insertAppointmentTypes(it)
                it
            }

    override fun getAppointmentTypes(): Flowable<List<AppointmentType>> =
        appointmentTypesDao.getAppointmentTypes()
}

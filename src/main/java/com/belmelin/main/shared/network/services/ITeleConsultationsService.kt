/*
 * Provides the appointment types in two ways: fetchAppointmentTypes as a one-shot Single, and
 * getAppointmentTypes as a Flowable that can emit the list again and again.
 */
package com.belmelin.main.shared.network.services

import com.belmelin.main.shared.data._07_appointments.appoinments.appointment_model.AppointmentType
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

interface ITeleConsultationsService {
    fun fetchAppointmentTypes(): Single<List<AppointmentType>>

    fun getAppointmentTypes(): Flowable<List<AppointmentType>>
}

/*
 * Contract through which a component injects members into AppointmentCancelActivity.
 */
package com.belmelin.main.ui._08_appointments;

public interface AppointmentCancelActivity_GeneratedInjector {
  void injectAppointmentCancelActivity(AppointmentCancelActivity appointmentCancelActivity);
}

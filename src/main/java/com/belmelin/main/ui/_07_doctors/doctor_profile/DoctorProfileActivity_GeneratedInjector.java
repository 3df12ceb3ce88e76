/*
 * Contract through which a component injects members into DoctorProfileActivity.
 */
package com.belmelin.main.ui._07_doctors.doctor_profile;

public interface DoctorProfileActivity_GeneratedInjector {
  void injectDoctorProfileActivity(DoctorProfileActivity doctorProfileActivity);
}

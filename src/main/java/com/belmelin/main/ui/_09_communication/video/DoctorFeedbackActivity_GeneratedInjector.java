/*
 * Contract through which a component injects members into DoctorFeedbackActivity.
 */
package com.belmelin.main.ui._09_communication.video;

public interface DoctorFeedbackActivity_GeneratedInjector {
  void injectDoctorFeedbackActivity(DoctorFeedbackActivity doctorFeedbackActivity);
}

/*
 * Declares one method, injectPatientUploadedFilesActivity, taking a PatientUploadedFilesActivity
 * instance.
 */
package com.belmelin.main.ui._06_file_wallet.documents;

public interface PatientUploadedFilesActivity_GeneratedInjector {
  void injectPatientUploadedFilesActivity(
      PatientUploadedFilesActivity patientUploadedFilesActivity);
}

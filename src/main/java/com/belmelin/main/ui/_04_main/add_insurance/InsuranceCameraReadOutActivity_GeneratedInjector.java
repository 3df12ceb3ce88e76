/*
 * Contract a component implements to populate an InsuranceCameraReadOutActivity's dependencies.
 */
package com.belmelin.main.ui._04_main.add_insurance;

public interface InsuranceCameraReadOutActivity_GeneratedInjector {
  void injectInsuranceCameraReadOutActivity(
      InsuranceCameraReadOutActivity insuranceCameraReadOutActivity);
}

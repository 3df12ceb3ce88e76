/*
 * Contract through which a generated component injects a PrescriptionDetailsActivity's members.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

public interface PrescriptionDetailsActivity_GeneratedInjector {
  void injectPrescriptionDetailsActivity(PrescriptionDetailsActivity prescriptionDetailsActivity);
}

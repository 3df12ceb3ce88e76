/*
 * Declares the method a generated component uses to inject a PrescriptionDeliveryActivity's
 * members.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

public interface PrescriptionDeliveryActivity_GeneratedInjector {
  void injectPrescriptionDeliveryActivity(
      PrescriptionDeliveryActivity prescriptionDeliveryActivity);
}

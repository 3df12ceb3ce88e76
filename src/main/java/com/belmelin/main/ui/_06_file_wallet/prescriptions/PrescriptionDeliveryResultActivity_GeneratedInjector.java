/*
 * Declares the method through which a generated component fills the injected members of a
 * PrescriptionDeliveryResultActivity.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

public interface PrescriptionDeliveryResultActivity_GeneratedInjector {
  void injectPrescriptionDeliveryResultActivity(
      PrescriptionDeliveryResultActivity prescriptionDeliveryResultActivity);
}

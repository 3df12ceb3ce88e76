/*
 * Declares the method through which a generated component fills the injected members of a
 * GreenPrescriptionOverviewActivity.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

public interface GreenPrescriptionOverviewActivity_GeneratedInjector {
  void injectGreenPrescriptionOverviewActivity(
      GreenPrescriptionOverviewActivity greenPrescriptionOverviewActivity);
}

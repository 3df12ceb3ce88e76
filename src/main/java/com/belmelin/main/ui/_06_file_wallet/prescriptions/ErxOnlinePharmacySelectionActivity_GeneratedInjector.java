/*
 * Declares the method through which a generated component fills the injected members of an
 * ErxOnlinePharmacySelectionActivity.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

public interface ErxOnlinePharmacySelectionActivity_GeneratedInjector {
  void injectErxOnlinePharmacySelectionActivity(
      ErxOnlinePharmacySelectionActivity erxOnlinePharmacySelectionActivity);
}

/*
 * Declares the method a generated component uses to inject an OnlinePharmacySelectionActivity's
 * members.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

public interface OnlinePharmacySelectionActivity_GeneratedInjector {
  void injectOnlinePharmacySelectionActivity(
      OnlinePharmacySelectionActivity onlinePharmacySelectionActivity);
}

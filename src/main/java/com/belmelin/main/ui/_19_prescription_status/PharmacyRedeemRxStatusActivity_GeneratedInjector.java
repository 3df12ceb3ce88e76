/*
 * Declares the single call that fills a PharmacyRedeemRxStatusActivity's injected members.
 */
package com.belmelin.main.ui._19_prescription_status;

public interface PharmacyRedeemRxStatusActivity_GeneratedInjector {
  void injectPharmacyRedeemRxStatusActivity(PharmacyRedeemRxStatusActivity pharmacyRedeemRxStatusActivity);
}

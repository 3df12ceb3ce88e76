/*
 * Declares the method a generated component uses to inject a SameDayDeliveryPaymentActivity's
 * members.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

public interface SameDayDeliveryPaymentActivity_GeneratedInjector {
  void injectSameDayDeliveryPaymentActivity(
      SameDayDeliveryPaymentActivity sameDayDeliveryPaymentActivity);
}

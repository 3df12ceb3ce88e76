/*
 * Declares the method a generated component uses to inject a SameDayDeliveryOrderActivity's
 * members.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

public interface SameDayDeliveryOrderActivity_GeneratedInjector {
  void injectSameDayDeliveryOrderActivity(
      SameDayDeliveryOrderActivity sameDayDeliveryOrderActivity);
}

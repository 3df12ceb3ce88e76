/*
 * Contract through which a generated component injects a ShippingAddressActivity's members.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

public interface ShippingAddressActivity_GeneratedInjector {
  void injectShippingAddressActivity(ShippingAddressActivity shippingAddressActivity);
}

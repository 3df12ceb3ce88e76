/*
 * Declares the one call that fills a PharmacyMapActivity's injected members.
 */
package com.belmelin.main.ui._18_pharmacy_maps;

public interface PharmacyMapActivity_GeneratedInjector {
  void injectPharmacyMapActivity(PharmacyMapActivity pharmacyMapActivity);
}

/*
 * Returns a constant true, which marks the medication tab view model for Hilt.
 */
package com.belmelin.main.ui._21_otc_products.list;

public final class MedicationTabViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}

/*
 * Returns a constant true, which marks the detail view model for Hilt.
 */
package com.belmelin.main.ui._21_otc_products.detail;

public final class OtcProductDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}

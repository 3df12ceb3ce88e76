/*
 * Holds one static method, provide, that takes no input and always returns true.
 */
package com.belmelin.main.home_tab.treatment_flow.failed;

public final class TreatmentFailedViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}

/*
 * Supplies a constant true value from one static provide method.
 */
package com.belmelin.main.home_tab.components.treatment_type;

public final class FrequentTreatmentTypesViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}

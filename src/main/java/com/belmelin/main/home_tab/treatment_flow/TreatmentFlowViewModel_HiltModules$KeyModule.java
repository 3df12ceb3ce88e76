/*
 * Supplies a constant true value from one static provide method.
 */
package com.belmelin.main.home_tab.treatment_flow;

public final class TreatmentFlowViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}

/*
 * Declares a single void method that takes a TreatmentCancelledFragment to inject.
 */
package com.belmelin.main.home_tab.treatment_flow;

public interface TreatmentCancelledFragment_GeneratedInjector {
  void injectTreatmentCancelledFragment(TreatmentCancelledFragment treatmentCancelledFragment);
}

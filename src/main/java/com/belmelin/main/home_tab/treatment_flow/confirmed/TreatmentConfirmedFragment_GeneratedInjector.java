/*
 * Declares a single void method that takes a TreatmentConfirmedFragment to inject.
 */
package com.belmelin.main.home_tab.treatment_flow.confirmed;

public interface TreatmentConfirmedFragment_GeneratedInjector {
  void injectTreatmentConfirmedFragment(TreatmentConfirmedFragment treatmentConfirmedFragment);
}

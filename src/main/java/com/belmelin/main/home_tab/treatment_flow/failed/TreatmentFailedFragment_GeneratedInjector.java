/*
 * Declares the single method through which a TreatmentFailedFragment instance gets injected.
 */
package com.belmelin.main.home_tab.treatment_flow.failed;

public interface TreatmentFailedFragment_GeneratedInjector {
  void injectTreatmentFailedFragment(TreatmentFailedFragment treatmentFailedFragment);
}

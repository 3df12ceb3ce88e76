/*
 * Declares the single method through which a TreatmentExpiredFragment instance gets injected.
 */
package com.belmelin.main.home_tab.treatment_flow.failed;

public interface TreatmentExpiredFragment_GeneratedInjector {
  void injectTreatmentExpiredFragment(TreatmentExpiredFragment treatmentExpiredFragment);
}

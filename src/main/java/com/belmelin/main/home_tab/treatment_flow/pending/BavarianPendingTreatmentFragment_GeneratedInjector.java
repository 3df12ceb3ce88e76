/*
 * Declares the single method through which a BavarianPendingTreatmentFragment instance gets
 * injected.
 */
package com.belmelin.main.home_tab.treatment_flow.pending;

public interface BavarianPendingTreatmentFragment_GeneratedInjector {
  void injectBavarianPendingTreatmentFragment(
      BavarianPendingTreatmentFragment bavarianPendingTreatmentFragment);
}

/*
 * Declares the single method through which a PendingTreatmentFragment instance gets injected.
 */
package com.belmelin.main.home_tab.treatment_flow.pending;

public interface PendingTreatmentFragment_GeneratedInjector {
  void injectPendingTreatmentFragment(PendingTreatmentFragment pendingTreatmentFragment);
}

/*
 * Declares a single void method that takes a BavarianTreatmentConfirmedFragment instance so it can
 * be injected.
 */
package com.belmelin.main.home_tab.treatment_flow.confirmed;

public interface BavarianTreatmentConfirmedFragment_GeneratedInjector {
  void injectBavarianTreatmentConfirmedFragment(
      BavarianTreatmentConfirmedFragment bavarianTreatmentConfirmedFragment);
}

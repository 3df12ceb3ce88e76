/*
 * Declares a single void method that takes a VonageVideoConsultationFragment instance to inject.
 */
package com.belmelin.main.home_tab.treatment_flow.consultation;

public interface VonageVideoConsultationFragment_GeneratedInjector {
  void injectVonageVideoConsultationFragment(
      VonageVideoConsultationFragment vonageVideoConsultationFragment);
}

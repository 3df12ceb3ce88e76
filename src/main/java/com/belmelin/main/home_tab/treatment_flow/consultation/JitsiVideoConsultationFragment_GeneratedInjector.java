/*
 * Declares a single void method that takes a JitsiVideoConsultationFragment instance to inject.
 */
package com.belmelin.main.home_tab.treatment_flow.consultation;

public interface JitsiVideoConsultationFragment_GeneratedInjector {
  void injectJitsiVideoConsultationFragment(
      JitsiVideoConsultationFragment jitsiVideoConsultationFragment);
}

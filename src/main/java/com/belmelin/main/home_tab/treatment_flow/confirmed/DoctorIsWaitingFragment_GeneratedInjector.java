/*
 * Declares a single void method that takes a DoctorIsWaitingFragment to inject.
 */
package com.belmelin.main.home_tab.treatment_flow.confirmed;

public interface DoctorIsWaitingFragment_GeneratedInjector {
  void injectDoctorIsWaitingFragment(DoctorIsWaitingFragment doctorIsWaitingFragment);
}

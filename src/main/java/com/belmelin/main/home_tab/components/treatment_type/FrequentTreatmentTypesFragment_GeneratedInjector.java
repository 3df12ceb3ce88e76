/*
 * Declares a single void method that takes a FrequentTreatmentTypesFragment instance to inject.
 */
package com.belmelin.main.home_tab.components.treatment_type;

public interface FrequentTreatmentTypesFragment_GeneratedInjector {
  void injectFrequentTreatmentTypesFragment(
      FrequentTreatmentTypesFragment frequentTreatmentTypesFragment);
}

package com.belmelin.main.ui.treatment_tab.view;

/**
 * Hilt injection contract with a single entry point for TreatmentListFragment.
 */
public interface TreatmentListFragment_GeneratedInjector {
  void injectTreatmentListFragment(TreatmentListFragment treatmentListFragment);
}

package com.belmelin.main.ui.treatment_tab.view;

/**
 * Hilt injection contract with a single entry point for TreatmentDescriptionActivity.
 */
public interface TreatmentDescriptionActivity_GeneratedInjector {
  void injectTreatmentDescriptionActivity(TreatmentDescriptionActivity treatmentDescriptionActivity);
}

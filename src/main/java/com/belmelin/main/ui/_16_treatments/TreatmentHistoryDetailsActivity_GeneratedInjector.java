/*
 * Declares the one call that fills a TreatmentHistoryDetailsActivity's injected members.
 */
package com.belmelin.main.ui._16_treatments;

public interface TreatmentHistoryDetailsActivity_GeneratedInjector {
  void injectTreatmentHistoryDetailsActivity(TreatmentHistoryDetailsActivity treatmentHistoryDetailsActivity);
}

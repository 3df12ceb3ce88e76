/*
 * Contract a component implements to fill an InsuranceSelectorActivity's dependencies.
 */
package com.belmelin.main.ui._04_main.add_insurance;

public interface InsuranceSelectorActivity_GeneratedInjector {
  void injectInsuranceSelectorActivity(InsuranceSelectorActivity insuranceSelectorActivity);
}

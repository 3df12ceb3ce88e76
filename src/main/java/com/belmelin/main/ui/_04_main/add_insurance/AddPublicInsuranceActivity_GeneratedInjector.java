/*
 * Contract a component implements to fill an AddPublicInsuranceActivity's dependencies.
 */
package com.belmelin.main.ui._04_main.add_insurance;

public interface AddPublicInsuranceActivity_GeneratedInjector {
  void injectAddPublicInsuranceActivity(AddPublicInsuranceActivity addPublicInsuranceActivity);
}

/*
 * Contract a component implements to fill an AddPrivateInsuranceActivity's dependencies.
 */
package com.belmelin.main.ui._04_main.add_insurance;

public interface AddPrivateInsuranceActivity_GeneratedInjector {
  void injectAddPrivateInsuranceActivity(AddPrivateInsuranceActivity addPrivateInsuranceActivity);
}

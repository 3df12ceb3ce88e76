/*
 * Contract a component implements to fill a SelectInsuranceActivity's dependencies.
 */
package com.belmelin.main.ui._04_main.add_insurance;

public interface SelectInsuranceActivity_GeneratedInjector {
  void injectSelectInsuranceActivity(SelectInsuranceActivity selectInsuranceActivity);
}

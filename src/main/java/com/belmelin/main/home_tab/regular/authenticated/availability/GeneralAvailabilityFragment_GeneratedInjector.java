/*
 * Declares a single void method that takes a GeneralAvailabilityFragment instance to inject.
 */
package com.belmelin.main.home_tab.regular.authenticated.availability;

public interface GeneralAvailabilityFragment_GeneratedInjector {
  void injectGeneralAvailabilityFragment(GeneralAvailabilityFragment generalAvailabilityFragment);
}

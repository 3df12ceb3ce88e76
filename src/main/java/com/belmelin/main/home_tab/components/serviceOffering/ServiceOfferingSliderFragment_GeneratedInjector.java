/*
 * A single-method interface: implementers receive a ServiceOfferingSliderFragment to inject into,
 * and nothing is returned.
 */
package com.belmelin.main.home_tab.components.serviceOffering;

public interface ServiceOfferingSliderFragment_GeneratedInjector {
  void injectServiceOfferingSliderFragment(
      ServiceOfferingSliderFragment serviceOfferingSliderFragment);
}

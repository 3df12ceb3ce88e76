/*
 * A single-method interface: implementers receive an OtcSliderFragment to inject into, returning
 * nothing.
 */
package com.belmelin.main.home_tab.components.otc;

public interface OtcSliderFragment_GeneratedInjector {
  void injectOtcSliderFragment(OtcSliderFragment otcSliderFragment);
}

/*
 * Declares a single void method that takes a RegularHomeFragment to inject.
 */
package com.belmelin.main.home_tab.regular.authenticated;

public interface RegularHomeFragment_GeneratedInjector {
  void injectRegularHomeFragment(RegularHomeFragment regularHomeFragment);
}

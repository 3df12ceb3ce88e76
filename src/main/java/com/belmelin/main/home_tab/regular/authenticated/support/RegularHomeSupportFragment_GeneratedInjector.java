/*
 * Declares a single void method that takes a RegularHomeSupportFragment to inject.
 */
package com.belmelin.main.home_tab.regular.authenticated.support;

public interface RegularHomeSupportFragment_GeneratedInjector {
  void injectRegularHomeSupportFragment(RegularHomeSupportFragment regularHomeSupportFragment);
}

/*
 * Declares a single void method that takes a RegularHomeHeaderFragment to inject.
 */
package com.belmelin.main.home_tab.regular.authenticated.header;

public interface RegularHomeHeaderFragment_GeneratedInjector {
  void injectRegularHomeHeaderFragment(RegularHomeHeaderFragment regularHomeHeaderFragment);
}

/*
 * A single-method interface: implementers receive a HomeTabFragment to inject into, returning
 * nothing.
 */
package com.belmelin.main.home_tab;

public interface HomeTabFragment_GeneratedInjector {
  void injectHomeTabFragment(HomeTabFragment homeTabFragment);
}

/*
 * A single-method interface: implementers receive a BavarianHomeFragment to inject into, returning
 * nothing.
 */
package com.belmelin.main.home_tab.bavarian.authenticated;

public interface BavarianHomeFragment_GeneratedInjector {
  void injectBavarianHomeFragment(BavarianHomeFragment bavarianHomeFragment);
}

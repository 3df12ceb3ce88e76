/*
 * A single-method interface: implementers receive a BavarianHomeHeaderFragment to inject into,
 * returning nothing.
 */
package com.belmelin.main.home_tab.bavarian.authenticated;

public interface BavarianHomeHeaderFragment_GeneratedInjector {
  void injectBavarianHomeHeaderFragment(BavarianHomeHeaderFragment bavarianHomeHeaderFragment);
}

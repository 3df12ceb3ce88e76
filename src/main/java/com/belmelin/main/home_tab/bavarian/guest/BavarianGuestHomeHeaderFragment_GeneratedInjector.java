/*
 * A single-method interface: implementers receive a BavarianGuestHomeHeaderFragment to inject
 * into, and nothing is returned.
 */
package com.belmelin.main.home_tab.bavarian.guest;

public interface BavarianGuestHomeHeaderFragment_GeneratedInjector {
  void injectBavarianGuestHomeHeaderFragment(
      BavarianGuestHomeHeaderFragment bavarianGuestHomeHeaderFragment);
}

/*
 * A single-method interface: implementers receive a BavarianGuestHomeFragment to inject into,
 * returning nothing.
 */
package com.belmelin.main.home_tab.bavarian.guest;

public interface BavarianGuestHomeFragment_GeneratedInjector {
  void injectBavarianGuestHomeFragment(BavarianGuestHomeFragment bavarianGuestHomeFragment);
}

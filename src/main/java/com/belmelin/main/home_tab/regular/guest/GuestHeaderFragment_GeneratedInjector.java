/*
 * Declares a single void method that takes a GuestHeaderFragment to inject.
 */
package com.belmelin.main.home_tab.regular.guest;

public interface GuestHeaderFragment_GeneratedInjector {
  void injectGuestHeaderFragment(
      GuestHeaderFragment guestHeaderFragment);
}

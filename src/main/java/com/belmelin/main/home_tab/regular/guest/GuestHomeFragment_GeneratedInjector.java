/*
 * Declares a single void method that takes a GuestHomeFragment to inject.
 */
package com.belmelin.main.home_tab.regular.guest;

public interface GuestHomeFragment_GeneratedInjector {
  void injectGuestHomeFragment(GuestHomeFragment guestHomeFragment);
}

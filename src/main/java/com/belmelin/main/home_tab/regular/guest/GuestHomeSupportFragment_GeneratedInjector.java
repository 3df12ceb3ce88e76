/*
 * Declares a single void method that takes a GuestHomeSupportFragment to inject.
 */
package com.belmelin.main.home_tab.regular.guest;

public interface GuestHomeSupportFragment_GeneratedInjector {
  void injectGuestHomeSupportFragment(GuestHomeSupportFragment guestHomeSupportFragment);
}

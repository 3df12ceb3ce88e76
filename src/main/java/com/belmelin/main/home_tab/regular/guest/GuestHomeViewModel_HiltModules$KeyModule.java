/*
 * Supplies a constant true value from one static provide method.
 */
package com.belmelin.main.home_tab.regular.guest;

public final class GuestHomeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}

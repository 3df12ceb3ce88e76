/*
 * Its one static method, provide, returns true unconditionally and keeps no state.
 */
package com.belmelin.main.home_tab.bavarian.guest;

public final class BavarianGuestHomeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}

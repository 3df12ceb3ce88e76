/*
 * Its one static method, provide, returns true unconditionally and keeps no state.
 */
package com.belmelin.main.home_tab;

public final class HomeTabViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}

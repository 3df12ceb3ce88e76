/*
 * Its one static method, provide, returns true unconditionally and keeps no state.
 */
package com.belmelin.main.home_tab.bavarian.authenticated;

public final class BavarianHomeHeaderViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}

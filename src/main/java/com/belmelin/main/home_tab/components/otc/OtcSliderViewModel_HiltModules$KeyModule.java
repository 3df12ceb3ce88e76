/*
 * Its one static method, provide, returns true unconditionally and keeps no state.
 */
package com.belmelin.main.home_tab.components.otc;

public final class OtcSliderViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}

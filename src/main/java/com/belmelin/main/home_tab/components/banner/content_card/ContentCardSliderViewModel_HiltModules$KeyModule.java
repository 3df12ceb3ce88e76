/*
 * Its one static method, provide, returns true unconditionally and keeps no state.
 */
package com.belmelin.main.home_tab.components.banner.content_card;

public final class ContentCardSliderViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}

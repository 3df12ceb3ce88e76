/*
 * Supplies a constant true value from one static provide method.
 */
package com.belmelin.main.home_tab.regular.authenticated;

public final class RegularHomeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}

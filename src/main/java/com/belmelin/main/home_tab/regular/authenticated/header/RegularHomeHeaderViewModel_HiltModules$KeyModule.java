/*
 * Supplies a constant true value from one static provide method.
 */
package com.belmelin.main.home_tab.regular.authenticated.header;

public final class RegularHomeHeaderViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}

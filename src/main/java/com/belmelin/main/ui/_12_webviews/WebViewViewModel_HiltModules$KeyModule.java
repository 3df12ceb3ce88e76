/*
 * Holds one static method, provide, which always returns true.
 */
package com.belmelin.main.ui._12_webviews;

public final class WebViewViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}

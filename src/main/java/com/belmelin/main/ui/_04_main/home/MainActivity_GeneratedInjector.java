/*
 * Declares one method, injectMainActivity, that takes a MainActivity instance.
 */
package com.belmelin.main.ui._04_main.home;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

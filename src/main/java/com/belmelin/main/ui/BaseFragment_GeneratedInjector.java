/*
 * Declares the hook through which a component injects a BaseFragment's fields.
 */
package com.belmelin.main.ui;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}

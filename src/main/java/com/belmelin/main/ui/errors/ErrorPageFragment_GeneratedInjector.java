package com.belmelin.main.ui.errors;

/**
 * Hilt injection contract with a single entry point for ErrorPageFragment.
 */
public interface ErrorPageFragment_GeneratedInjector {
  void injectErrorPageFragment(ErrorPageFragment errorPageFragment);
}

/*
 * Declares a single void method that takes a HomePremiumDialogFragment to inject.
 */
package com.belmelin.main.home_tab.regular.authenticated.premium;

public interface HomePremiumDialogFragment_GeneratedInjector {
  void injectHomePremiumDialogFragment(HomePremiumDialogFragment homePremiumDialogFragment);
}

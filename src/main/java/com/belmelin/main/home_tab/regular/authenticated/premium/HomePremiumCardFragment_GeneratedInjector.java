/*
 * Declares a single void method that takes a HomePremiumCardFragment to inject.
 */
package com.belmelin.main.home_tab.regular.authenticated.premium;

public interface HomePremiumCardFragment_GeneratedInjector {
  void injectHomePremiumCardFragment(HomePremiumCardFragment homePremiumCardFragment);
}

/*
 * A single-method interface: implementers receive a LoginFragment to inject into, returning
 * nothing.
 */
package com.belmelin.main.home_tab.components.banner.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}

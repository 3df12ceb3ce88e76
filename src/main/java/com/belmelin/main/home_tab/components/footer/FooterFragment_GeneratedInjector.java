/*
 * A single-method interface: implementers receive a FooterFragment to inject into, returning
 * nothing.
 */
package com.belmelin.main.home_tab.components.footer;

public interface FooterFragment_GeneratedInjector {
  void injectFooterFragment(FooterFragment footerFragment);
}

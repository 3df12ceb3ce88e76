/*
 * A single-method interface: implementers receive a FaqFragment to inject into, returning nothing.
 */
package com.belmelin.main.home_tab.components.faq;

public interface FaqFragment_GeneratedInjector {
  void injectFaqFragment(FaqFragment faqFragment);
}

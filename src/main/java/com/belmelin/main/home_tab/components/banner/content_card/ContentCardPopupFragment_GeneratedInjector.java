/*
 * A single-method interface: implementers receive a ContentCardPopupFragment to inject into,
 * returning nothing.
 */
package com.belmelin.main.home_tab.components.banner.content_card;

public interface ContentCardPopupFragment_GeneratedInjector {
  void injectContentCardPopupFragment(ContentCardPopupFragment contentCardPopupFragment);
}

/*
 * A single-method interface: implementers receive a ContentCardSliderFragment to inject into,
 * returning nothing.
 */
package com.belmelin.main.home_tab.components.banner.content_card;

public interface ContentCardSliderFragment_GeneratedInjector {
  void injectContentCardSliderFragment(ContentCardSliderFragment contentCardSliderFragment);
}

/*
 * A single-method interface: implementers receive a SearchFieldFragment to inject into, returning
 * nothing.
 */
package com.belmelin.main.home_tab.components.search;

public interface SearchFieldFragment_GeneratedInjector {
  void injectSearchFieldFragment(SearchFieldFragment searchFieldFragment);
}

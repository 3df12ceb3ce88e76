/*
 * Stores a shared-preferences service on a ContentCardSliderFragment by writing its field
 * directly.
 */
package com.belmelin.main.home_tab.components.banner.content_card;

import com.belmelin.main.shared.network.services.ISharedPreferencesService;

public final class ContentCardSliderFragment_MembersInjector {
  public static void injectSharedPreferencesService(ContentCardSliderFragment instance,
      ISharedPreferencesService sharedPreferencesService) {
    // The assignment compiles only while the field is non-private in this package, and it replaces
    // any earlier value.
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}

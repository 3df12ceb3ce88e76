/*
 * Writes the supplied shared preferences service straight into the fragment's field, so that field
 * must be visible from this package and ends up holding whatever is passed, null included.
 */
package com.belmelin.main.home_tab.regular.authenticated;

import com.belmelin.main.shared.network.services.ISharedPreferencesService;

public final class RegularHomeFragment_MembersInjector {
  public static void injectSharedPreferencesService(RegularHomeFragment instance,
      ISharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}

/*
 * Stores a shared-preferences service on a BavarianGuestHomeFragment by writing its field
 * directly.
 */
package com.belmelin.main.home_tab.bavarian.guest;

import com.belmelin.main.shared.network.services.ISharedPreferencesService;

public final class BavarianGuestHomeFragment_MembersInjector {
  public static void injectSharedPreferencesService(BavarianGuestHomeFragment instance,
      ISharedPreferencesService sharedPreferencesService) {
    // The assignment compiles only while the field is non-private in this package, and it replaces
    // any earlier value.
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}

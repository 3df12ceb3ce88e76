/*
 * Stores a tracking service on a BavarianGuestHomeHeaderFragment by writing its field directly.
 */
package com.belmelin.main.home_tab.bavarian.guest;

import com.belmelin.main.shared.network.services.ITrackingService;

public final class BavarianGuestHomeHeaderFragment_MembersInjector {
  public static void injectTrackingService(BavarianGuestHomeHeaderFragment instance,
      ITrackingService trackingService) {
    // The field must stay non-private in this package, and any earlier value is overwritten.
    instance.trackingService = trackingService;
  }
}

/*
 * Stores a tracking service on a BavarianHomeHeaderFragment by writing its field directly.
 */
package com.belmelin.main.home_tab.bavarian.authenticated;

import com.belmelin.main.shared.network.services.ITrackingService;

public final class BavarianHomeHeaderFragment_MembersInjector {
  public static void injectTrackingService(BavarianHomeHeaderFragment instance,
      ITrackingService trackingService) {
    // The field must stay non-private in this package, and any earlier value is overwritten.
    instance.trackingService = trackingService;
  }
}

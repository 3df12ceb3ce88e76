/*
 * Writes the supplied tracking service straight into the fragment's field, which must be visible
 * from this package; null is stored as given.
 */
package com.belmelin.main.home_tab.regular.guest;

import com.belmelin.main.shared.network.services.ITrackingService;

public final class GuestHomeSupportFragment_MembersInjector {
  public static void injectTrackingService(GuestHomeSupportFragment instance,
      ITrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}

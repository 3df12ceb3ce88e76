/*
 * Writes the supplied tracking service straight into the fragment's field, so that field must be
 * visible from this package and holds whatever is passed, null included.
 */
package com.belmelin.main.home_tab.regular.authenticated.support;

import com.belmelin.main.shared.network.services.ITrackingService;

public final class RegularHomeSupportFragment_MembersInjector {
  public static void injectTrackingService(RegularHomeSupportFragment instance,
      ITrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}

/*
 * Stores a tracking service on a FooterFragment by writing its field directly.
 */
package com.belmelin.main.home_tab.components.footer;

import com.belmelin.main.shared.network.services.ITrackingService;

public final class FooterFragment_MembersInjector {
  public static void injectTrackingService(FooterFragment instance,
      ITrackingService trackingService) {
    // The field must stay non-private in this package.
    instance.trackingService = trackingService;
  }
}

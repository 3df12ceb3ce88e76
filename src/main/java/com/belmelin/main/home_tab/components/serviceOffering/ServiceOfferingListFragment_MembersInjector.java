/*
 * Stores a tracking service on a ServiceOfferingListFragment by writing its field directly.
 */
package com.belmelin.main.home_tab.components.serviceOffering;

import com.belmelin.main.shared.network.services.ITrackingService;

public final class ServiceOfferingListFragment_MembersInjector {
  public static void injectTrackingService(ServiceOfferingListFragment instance,
      ITrackingService trackingService) {
    // The field must stay non-private in this package, and any earlier value is overwritten.
    instance.trackingService = trackingService;
  }
}

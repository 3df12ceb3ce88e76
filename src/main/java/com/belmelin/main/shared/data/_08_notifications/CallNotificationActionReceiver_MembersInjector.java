/*
 * Writes an ITrackingService straight into the receiver's trackingService field, so that field
 * must be visible from this package.
 */
package com.belmelin.main.shared.data._08_notifications;

import com.belmelin.main.shared.network.services.ITrackingService;

public final class CallNotificationActionReceiver_MembersInjector {
  public static void injectTrackingService(CallNotificationActionReceiver instance,
      ITrackingService trackingService) {
    instance.trackingService = trackingService;
  }
}

/*
 * Assigns four collaborators directly onto a MyFirebaseMessagingService instance, with one static
 * setter per field. The setters do not depend on each other and can run in any order. None of them
 * checks for null, so whatever value is passed, null included, is stored as is. Each target field
 * must be reachable from this package because every setter is a plain field write.
 */
package com.belmelin.main.shared.data._08_notifications.firebase_push_notifications;

import com.belmelin.domain.usecase.notification.NotificationSuppressedUseCase;
import com.belmelin.main.shared.network.services.IDeviceService;
import com.belmelin.main.shared.network.services.ISharedPreferencesService;
import com.belmelin.main.shared.network.services.ITrackingService;

public final class MyFirebaseMessagingService_MembersInjector {
  public static void injectDevicesService(MyFirebaseMessagingService instance,
      IDeviceService devicesService) {
    instance.devicesService = devicesService;
  }

  public static void injectSharedPreferencesService(MyFirebaseMessagingService instance,
      ISharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectTrackingService(MyFirebaseMessagingService instance,
      ITrackingService trackingService) {
    instance.trackingService = trackingService;
  }

  public static void injectNotificationSuppressedUseCase(MyFirebaseMessagingService instance,
      NotificationSuppressedUseCase notificationSuppressedUseCase) {
    instance.notificationSuppressedUseCase = notificationSuppressedUseCase;
  }
}

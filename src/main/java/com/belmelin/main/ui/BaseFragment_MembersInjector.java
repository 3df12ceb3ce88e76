/*
 * Assigns BaseFragment's two injected fields, the tracking service and the shared-preferences
 * service, by writing each argument directly into the instance. No checks are made, so both must
 * be set before the fragment uses them.
 */
package com.belmelin.main.ui;

import com.belmelin.main.shared.network.services.ISharedPreferencesService;
import com.belmelin.main.shared.network.services.ITrackingService;

public final class BaseFragment_MembersInjector {
  public static void injectTrackingService(BaseFragment instance,
      ITrackingService trackingService) {
    instance.trackingService = trackingService;
  }

  public static void injectSharedPreferencesService(BaseFragment instance,
      ISharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}

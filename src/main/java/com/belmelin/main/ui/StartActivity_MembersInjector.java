/*
 * Fills the three injected fields of StartActivity, for shared preferences, tracking and
 * appointments, each by direct assignment with no null checks.
 */
package com.belmelin.main.ui;

import com.belmelin.main.shared.network.services.ISharedPreferencesService;
import com.belmelin.main.shared.network.services.ITeleConsultationsService;
import com.belmelin.main.shared.network.services.ITrackingService;

public final class StartActivity_MembersInjector {
  public static void injectSharedPreferencesService(StartActivity instance,
      ISharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectTrackingService(StartActivity instance,
      ITrackingService trackingService) {
    instance.trackingService = trackingService;
  }

  /**
   * The appointmentService field is typed as ITeleConsultationsService, so a teleconsultations
   * service is what this method stores under that name.
   */
  public static void injectAppointmentService(StartActivity instance,
      ITeleConsultationsService appointmentService) {
    instance.appointmentService = appointmentService;
  }
}

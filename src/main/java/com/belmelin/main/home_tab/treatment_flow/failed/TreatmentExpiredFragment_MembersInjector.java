/*
 * Static setters that write a TreatmentExpiredFragment's two service fields directly, one field
 * per call, with no required order between them.
 */
package com.belmelin.main.home_tab.treatment_flow.failed;

import com.belmelin.main.shared.network.services.IClearDataService;
import com.belmelin.main.shared.network.services.ISharedPreferencesService;

public final class TreatmentExpiredFragment_MembersInjector {
  public static void injectClearDataService(TreatmentExpiredFragment instance,
      IClearDataService clearDataService) {
    // Assigns without a null check, so a null argument is stored as is, and a second call replaces
    // the earlier value.
    instance.clearDataService = clearDataService;
  }

  public static void injectSharedPreferencesService(TreatmentExpiredFragment instance,
      ISharedPreferencesService sharedPreferencesService) {
    // The field is written directly, so it must stay visible to this package; making it private
    // would break this line.
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}

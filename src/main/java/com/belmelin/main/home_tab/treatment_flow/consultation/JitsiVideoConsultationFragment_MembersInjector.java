/*
 * Writes the supplied clear data service straight into the fragment's field, so that field must be
 * visible from this package and holds whatever is passed, including null.
 */
package com.belmelin.main.home_tab.treatment_flow.consultation;

import com.belmelin.main.shared.network.services.IClearDataService;

public final class JitsiVideoConsultationFragment_MembersInjector {
  public static void injectClearDataService(JitsiVideoConsultationFragment instance,
      IClearDataService clearDataService) {
    instance.clearDataService = clearDataService;
  }
}

/*
 * Static helpers that each write one dependency, a treatment service or a FirebaseRemoteConfig,
 * directly into a field of the given TreatmentHistoryDetailsActivity. Values are stored as passed,
 * without checks.
 */
package com.belmelin.main.ui._16_treatments;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.belmelin.main.shared.network.services.ITreatmentService;

public final class TreatmentHistoryDetailsActivity_MembersInjector {
  public static void injectTreatmentService(TreatmentHistoryDetailsActivity instance,
      ITreatmentService treatmentService) {
    instance.treatmentService = treatmentService;
  }

  public static void injectFirebaseConfigService(TreatmentHistoryDetailsActivity instance,
      FirebaseRemoteConfig firebaseConfigService) {
    instance.firebaseConfigService = firebaseConfigService;
  }
}

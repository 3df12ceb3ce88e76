/*
 * Static helper that writes a supplied FirebaseRemoteConfig into the firebaseConfigService field
 * of a PrescriptionDetailsActivity. It stores whatever it is given, including null.
 */
package com.belmelin.main.ui._06_file_wallet.prescriptions;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class PrescriptionDetailsActivity_MembersInjector {
  public static void injectFirebaseConfigService(PrescriptionDetailsActivity instance,
      FirebaseRemoteConfig firebaseConfigService) {
    instance.firebaseConfigService = firebaseConfigService;
  }
}

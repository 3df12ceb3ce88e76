/*
 * Static helpers that write one dependency each straight into a MainActivity field. Those fields
 * must therefore be reachable from this package, not private.
 */
package com.belmelin.main.ui._04_main.home;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.belmelin.main.security.AppSecurityRepository;

public final class MainActivity_MembersInjector {
  public static void injectFirebaseConfigService(MainActivity instance,
      FirebaseRemoteConfig firebaseConfigService) {
    instance.firebaseConfigService = firebaseConfigService;
  }

  public static void injectAppSecurityRepository(MainActivity instance,
      AppSecurityRepository appSecurityRepository) {
    instance.appSecurityRepository = appSecurityRepository;
  }
}

/*
 * Supplies a FirebaseRemoteConfig straight from ServiceModule.firebaseConfigService, which takes
 * no dependencies, so this factory holds only the module.
 */
package com.belmelin.main.shared.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_FirebaseConfigServiceFactory implements Factory<FirebaseRemoteConfig> {
  private final ServiceModule module;

  public ServiceModule_FirebaseConfigServiceFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return firebaseConfigService(module);
  }

  /**
   * Null from the module makes this throw rather than return.
   */
  public static FirebaseRemoteConfig firebaseConfigService(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.firebaseConfigService());
  }
}

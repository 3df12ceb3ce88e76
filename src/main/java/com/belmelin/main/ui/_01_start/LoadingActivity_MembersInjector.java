/*
 * Static setters write an auth service, a WorkManager and a clear-data service straight into a
 * LoadingActivity's non-private fields. Each setter touches only its own field, so callers may run
 * them in any order, and none checks its arguments for null.
 */
package com.belmelin.main.ui._01_start;

import androidx.work.WorkManager;

import com.belmelin.main.shared.network.services.IAuthService;
import com.belmelin.main.shared.network.services.IClearDataService;

public final class LoadingActivity_MembersInjector {
  public static void injectAuthService(LoadingActivity instance, IAuthService authService) {
    instance.authService = authService;
  }

  public static void injectWorkManager(LoadingActivity instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectClearDataService(LoadingActivity instance,
      IClearDataService clearDataService) {
    instance.clearDataService = clearDataService;
  }
}

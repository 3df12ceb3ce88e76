/*
 * Static setters that copy each dependency into a same-named field of MyApplication and keep no
 * state of their own. The fields must be visible within this package because they are written
 * directly.
 */
package com.belmelin.main;

import androidx.hilt.work.HiltWorkerFactory;

import coil.ImageLoader;

import com.belmelin.domain.usecase.intro.ResetIntroShownUseCase;
import com.belmelin.main.shared.network.services.IAuthService;
import com.belmelin.main.shared.network.services.ICampaignEventService;
import com.belmelin.main.shared.network.services.IClearDataService;
import com.belmelin.main.shared.network.services.ISharedPreferencesService;
import com.belmelin.main.shared.network.services.IUserService;

public final class MyApplication_MembersInjector {
  /**
   * Both image loaders share the type ImageLoader, so which instance lands in which field rests
   * only on which of these two setters the caller picks.
   */
  public static void injectAuthenticatedImageLoader(MyApplication instance,
      ImageLoader authenticatedImageLoader) {
    // Plain assignment with no null check: a null argument leaves the field null, and a second
    // call replaces the earlier value.
    instance.authenticatedImageLoader = authenticatedImageLoader;
  }

  public static void injectAnonymousImageLoader(MyApplication instance,
      ImageLoader anonymousImageLoader) {
    instance.anonymousImageLoader = anonymousImageLoader;
  }

  public static void injectSharedPreferencesService(MyApplication instance,
      ISharedPreferencesService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectCampaignService(MyApplication instance,
      ICampaignEventService campaignService) {
    instance.campaignService = campaignService;
  }

  public static void injectClearDataService(MyApplication instance,
      IClearDataService clearDataService) {
    instance.clearDataService = clearDataService;
  }

  public static void injectAuthService(MyApplication instance, IAuthService authService) {
    instance.authService = authService;
  }

  public static void injectUserService(MyApplication instance, IUserService userService) {
    instance.userService = userService;
  }

  /**
   * HiltWorkerFactory builds WorkManager workers that carry their own injected dependencies.
   */
  public static void injectWorkerFactory(MyApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectResetIntroShownUseCase(MyApplication instance,
      ResetIntroShownUseCase resetIntroShownUseCase) {
    instance.resetIntroShownUseCase = resetIntroShownUseCase;
  }
}

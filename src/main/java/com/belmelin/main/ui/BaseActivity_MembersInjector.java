/*
 * Sets the six injectable fields of BaseActivity, one static method per field. The fields cover
 * clear-data, accounts, auth, campaign, shared preferences and reauthentication. Each method
 * writes its argument straight into the field, so the fields must be reachable from this package,
 * and these calls must run before BaseActivity code reads the fields.
 */
package com.belmelin.main.ui;

import com.belmelin.domain.usecase.authentication.ReauthenticateUseCase;
import com.belmelin.main.shared.IMyAccountsModel;
import com.belmelin.main.shared.network.services.IAuthService;
import com.belmelin.main.shared.network.services.ICampaignEventService;
import com.belmelin.main.shared.network.services.IClearDataService;
import com.belmelin.main.shared.network.services.ISharedPreferencesService;

/**
 * Holds no state; every method receives the target instance as its first argument.
 */
public final class BaseActivity_MembersInjector {
  public static void injectClearDataService(BaseActivity instance,
      IClearDataService clearDataService) {
    instance.clearDataService = clearDataService;
  }

  public static void injectMyAccountsModel(BaseActivity instance,
      IMyAccountsModel myAccountsModel) {
    instance.myAccountsModel = myAccountsModel;
  }

  public static void injectAuthService(BaseActivity instance, IAuthService authService) {
    instance.authService = authService;
  }

  public static void injectCampaignService(BaseActivity instance,
      ICampaignEventService campaignService) {
    instance.campaignService = campaignService;
  }

  public static void injectSharedService(BaseActivity instance,
      ISharedPreferencesService sharedService) {
    instance.sharedService = sharedService;
  }

  public static void injectReauthenticateUseCase(BaseActivity instance,
      ReauthenticateUseCase reauthenticateUseCase) {
    // No null check is made, so a null argument leaves the field null.
    instance.reauthenticateUseCase = reauthenticateUseCase;
  }
}

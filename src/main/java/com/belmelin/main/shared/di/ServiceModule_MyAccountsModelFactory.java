/*
 * Supplies an IMyAccountsModel by combining four services in ServiceModule.myAccountsModel:
 * ISharedPreferencesService, IUserService, IHealthAccountService and IInsuranceService. The
 * health-account and insurance service types come from factories in this package that each resolve
 * their own Retrofit wrapper and DAOs, so one get() here can set off a long chain of provider
 * calls.
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.IMyAccountsModel;
import com.belmelin.main.shared.network.services.IHealthAccountService;
import com.belmelin.main.shared.network.services.IInsuranceService;
import com.belmelin.main.shared.network.services.ISharedPreferencesService;
import com.belmelin.main.shared.network.services.IUserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_MyAccountsModelFactory implements Factory<IMyAccountsModel> {
  private final ServiceModule module;

  /**
   * The preferences service is the module method's first argument.
   */
  private final Provider<ISharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<IUserService> userServiceProvider;

  private final Provider<IHealthAccountService> healthAccountServiceProvider;

  private final Provider<IInsuranceService> insuranceServiceProvider;

  public ServiceModule_MyAccountsModelFactory(ServiceModule module,
      Provider<ISharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<IUserService> userServiceProvider,
      Provider<IHealthAccountService> healthAccountServiceProvider,
      Provider<IInsuranceService> insuranceServiceProvider) {
    this.module = module;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.healthAccountServiceProvider = healthAccountServiceProvider;
    this.insuranceServiceProvider = insuranceServiceProvider;
  }

  @Override
  public IMyAccountsModel get() {
    // Arguments are evaluated left to right: preferences, then user, then health account, then
    // insurance. If one provider throws, the later ones are never called.
    return myAccountsModel(module, sharedPreferencesServiceProvider.get(), userServiceProvider.get(), healthAccountServiceProvider.get(), insuranceServiceProvider.get());
  }

  /**
   * Static form for direct use; a null model makes checkNotNullFromProvides throw.
   */
  public static IMyAccountsModel myAccountsModel(ServiceModule instance,
      ISharedPreferencesService sharedPreferencesService, IUserService userService,
      IHealthAccountService healthAccountService, IInsuranceService insuranceService) {
    return Preconditions.checkNotNullFromProvides(instance.myAccountsModel(sharedPreferencesService, userService, healthAccountService, insuranceService));
  }
}

/*
 * Supplies an IAuthService, built by ServiceModule.authenticationService from an AuthRetrofit, an
 * AccountDao and an ISharedPreferencesService. AuthRetrofit is the type that
 * ServiceModule_AuthRetrofitFactory produces from a base Retrofit, so requesting this service can
 * pull that chain in too. All three inputs are resolved only inside get().
 */
package com.belmelin.main.shared.di;

import com.belmelin.main.shared.data._02_people.users.account_model.AccountDao;
import com.belmelin.main.shared.network.retrofit.AuthRetrofit;
import com.belmelin.main.shared.network.services.IAuthService;
import com.belmelin.main.shared.network.services.ISharedPreferencesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_AuthenticationServiceFactory implements Factory<IAuthService> {
  private final ServiceModule module;

  private final Provider<AuthRetrofit> retrofitProvider;

  /**
   * Supplies the AccountDao that the module method takes as its second argument.
   */
  private final Provider<AccountDao> userDaoProvider;

  private final Provider<ISharedPreferencesService> sharedPreferencesServiceProvider;

  public ServiceModule_AuthenticationServiceFactory(ServiceModule module,
      Provider<AuthRetrofit> retrofitProvider,
      Provider<AccountDao> userDaoProvider,
      Provider<ISharedPreferencesService> sharedPreferencesServiceProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.userDaoProvider = userDaoProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  @Override
  public IAuthService get() {
    // Providers are read in argument order: the Retrofit wrapper, then the DAO, then the
    // preferences service; if one throws, the later ones are not called.
    return authenticationService(module, retrofitProvider.get(), userDaoProvider.get(), sharedPreferencesServiceProvider.get());
  }

  /**
   * Static variant for direct calls; a null IAuthService causes an exception.
   */
  public static IAuthService authenticationService(ServiceModule instance, AuthRetrofit authRetrofit,
      AccountDao accountDao, ISharedPreferencesService sharedPreferencesService) {
    return Preconditions.checkNotNullFromProvides(instance.authenticationService(authRetrofit, accountDao, sharedPreferencesService));
  }
}
